/*
 * Runnable that recomputes the audio view's read field through qb.a from its context and current
 * value, then hands the view to each listener in write.
 */
package o;

import com.pspdfkit.internal.qb;
import com.pspdfkit.ui.audio.AudioView;

public final class AudioViewRefreshTask implements Runnable {
    private AudioView audioView;

    @Override
    public final void run() {
        // Updated before the loop so every listener sees the new value.
        audioView.read = qb.a(audioView.getContext(), audioView.read);
        for (AudioView.AudioAttributesCompatParcelizer listener : audioView.write) {
            listener.onPrepareAudioInspector(audioView);
        }
    }

    public AudioViewRefreshTask(AudioView audioView) {
        this.audioView = audioView;
    }
}
