/*
 * Runnable that, on the thread running it, takes the AudioView reached through wrapper.this$0 and
 * compares RemoteActionCompatParcelizer's result for it with target by reference. On a match it
 * calls IconCompatParcelizer on that view; otherwise it passes target to the view's
 * AudioAttributesCompatParcelizer.
 */
package o;

import com.pspdfkit.ui.audio.AudioView;

public final class ViewUpdateTask
        implements Runnable {
    private AudioView.write wrapper;
    private AudioPlayer target;

    @Override
    public final void run() {
        if (AudioView.RemoteActionCompatParcelizer(this.wrapper.this$0) == this.target) {
            AudioView.IconCompatParcelizer(this.wrapper.this$0);
        } else {
            this.wrapper.this$0.AudioAttributesCompatParcelizer(this.target);
        }
    }

    public ViewUpdateTask(AudioView.write wrapper, AudioPlayer target) {
        this.wrapper = wrapper;
        this.target = target;
    }
}
