package app

import android.view.View

/**
 * Callbacks of a VideoPlayerView: controls shown or hidden, the subtitles and fullscreen buttons.
 */
internal interface VideoPlayerViewListener {
    fun onControlsVisibilityChanged(visible: Boolean)

    fun onSubtitlesClicked()

    fun onFullscreenClicked()
}

/** Hands a click on the fullscreen button to the view's listener. */
internal class FullscreenClickListener(private val view: VideoPlayerView) : View.OnClickListener {
    override fun onClick(v: View?) = VideoPlayerView.onFullscreenClick(view)
}

/** Hands a click on the subtitles button to the view's listener. */
internal class SubtitlesClickListener(private val view: VideoPlayerView) : View.OnClickListener {
    override fun onClick(v: View?) = VideoPlayerView.onSubtitlesClick(view)
}
