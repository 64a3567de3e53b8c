/*
 * Runnable that compares the mode held by the given AudioView with the stored AudioViewMode,
 * calling IconCompatParcelizer on a match or read(mode) otherwise.
 */
package o

import com.pspdfkit.ui.audio.AudioView

class AudioViewRunnable(private val mPlayerView: AudioView.RemoteActionCompatParcelizer,
                        private val method: AudioViewMode) : Runnable {

    override fun run() {
        if (AudioView.AudioAttributesCompatParcelizer(mPlayerView.`this$0`) == method) {
            AudioView.IconCompatParcelizer(mPlayerView.`this$0`)
        } else {
            mPlayerView.`this$0`.read(method)
        }
    }
}
