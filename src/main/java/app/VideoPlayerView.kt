/*
 * Wraps an ExoPlayer PlayerView in a constraint layout and connects its buttons to a player
 * controller and a VideoPlayerViewListener. setController moves the cue listener and this view's
 * controller registration to the new controller. That controller then reports mute, loading and
 * first-frame changes back through the overridden callbacks. Fullscreen and subtitle clicks go to
 * the listener, while mute goes straight to the controller.
 */
package app


import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SubtitleView
import com.honda.hondaevents.R
import o.NdkNetworkInfoDataWriter
import o.PlayerEventListener as PlayerControllerListener
import androidx.constraintlayout.widget.ConstraintLayout as BindingRootView
import o.NdkNetworkInfoDataWriter as PlayerController
import app.SubtitleTrack as SubtitlesTrackInfo

internal class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BindingRootView(context, attrs, defStyle), PlayerControllerListener {
    /**
     * Created with this view's own attributes and style, so XML attributes set on this view also
     * reach the inner player view.
     */
    private val playerView: PlayerView = PlayerView(context, attrs, defStyle)
    private var listener: VideoPlayerViewListener? = null
    var controller: NdkNetworkInfoDataWriter? = null
        private set

    private val playerListener = CueListener(this)

    /**
     * Controls are looked up once, at construction. If the player layout has no
     * controls_container, every control reference below is null and the calls on them are skipped.
     */
    private val controlsContainer = playerView.findViewById(R.id.controls_container) as BindingRootView?
    private val playButton: ImageButton? = controlsContainer?.findViewById(R.id.exo_play)
    private val pauseButton: ImageButton? = controlsContainer?.findViewById(R.id.exo_pause)
    private val positionView: TextView? = controlsContainer?.findViewById(R.id.exo_position)
    private val durationView: TextView? = controlsContainer?.findViewById(R.id.exo_duration)
    private val progressView: View? = controlsContainer?.findViewById(R.id.exo_progress)
    private val bufferingView: View? = controlsContainer?.findViewById(R.id.exo_buffering)

    val fullscreenButton: ImageButton? = playerView.findViewById(R.id.controls_fullscreen_button)
    val subtitlesButton: ImageButton? = playerView.findViewById(R.id.controls_subtitles_button)
    private val muteButton: ImageButton? = playerView.findViewById(R.id.exo_mute)

    private val subtitleView: SubtitleView? = playerView.findViewById(R.id.exo_subtitles)

    init {
        addView(
            playerView,
            BindingRootView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // Pin the player to the start and top of the parent
                startToStart = 0
                topToTop = 0
            },
        )

        // The callback receives an Int visibility, which is reported upward as true only for
        // VISIBLE.
        playerView.setControllerVisibilityListener {
            listener?.onControlsVisibilityChanged(it == View.VISIBLE)
        }

        fullscreenButton?.setOnClickListener(FullscreenClickListener(this))
        subtitlesButton?.setOnClickListener(SubtitlesClickListener(this))
        muteButton?.let { button ->
            button.setOnClickListener {
                // The selected state stands for muted: a selected button requests unmute, an
                // unselected one requests mute. The button itself is updated later, through
                // onMutedStateChanged.
                controller?.setMuted(!it.isSelected)
            }
        }

        // Clickable and focusable, so the view takes touches and focus itself, including in touch
        // mode.
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Register a VideoPlayerViewListener on this View
     */
    fun setListener(listener: VideoPlayerViewListener?) {
        this.listener = listener
    }

    fun setController(controller: PlayerController?) {
        // Detaching from the old player and controller first keeps them from calling into this
        // view after the swap. Passing null leaves the player view with no player.
        playerView.player?.removeListener(playerListener)
        this.controller?.listeners?.remove(this)
        this.controller = controller
        playerView.player = controller?.player
        playerView.player?.addListener(playerListener)
        controller?.let {
            it.listeners.add(this)
            // The initial mute state is read from the player volume, where exactly 0 counts as
            // muted.
            muteButton?.isSelected = it.player.volume == 0f
        }
    }

    fun setShowControls(show: Boolean) {
        playerView.useController = show
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        playerView.visibility = visibility
    }

    override fun onRenderedFirstFrame() {
        // For a live controller, seek and play/pause controls are taken out of the container after
        // the first rendered frame, and nothing in this class adds them back.
        if (this.controller?.isLive() == true) {
            controlsContainer?.removeView(playButton)
            controlsContainer?.removeView(pauseButton)
            controlsContainer?.removeView(positionView)
            controlsContainer?.removeView(progressView)
            controlsContainer?.removeView(durationView)
            controlsContainer?.removeView(bufferingView)
        }
    }

    override fun onMutedStateChanged(muted: Boolean) {
        muteButton?.isSelected = muted
    }

    fun setResizeModeToZoom() {
        playerView.resizeMode = RESIZE_MODE_ZOOM
    }

    fun setShowSubtitles(show: Boolean) {
        // Subtitle visibility and the button icon are switched together, so the icon stays in step
        // with what is shown.
        subtitleView?.visibility = if (show) VISIBLE else GONE
        val iconRes = if (show) R.drawable.ic_caption_on else R.drawable.ic_caption_off
        subtitlesButton?.setImageResource(iconRes)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        bufferingView?.visibility = if (isLoading) VISIBLE else GONE
    }

    override fun onSubtitlesTracksInfoChanged(subtitlesTrackInfo: List<SubtitlesTrackInfo>) {
        // no-op
    }

    override fun onMetaData(metaData: Map<String, Any>) {
        // no-op
    }

    override fun sendStatistics(
        value: String?,
        videoId: String?,
        label: String?,
        id: String?,
        detail: String?,
        extra: String?,
        statusId: Int,
        height: Int,
        position: Long,
        userInfo: String?,
    ) {
        // no-op
    }

    companion object {
        /**
         * These helpers give code outside the instance access to private members; the nested
         * CueListener reaches the subtitle view through subtitleOf.
         */
        internal fun subtitleOf(view: VideoPlayerView) = view.subtitleView

        internal fun onSubtitlesClick(view: VideoPlayerView) {
            view.listener?.onSubtitlesClicked()
        }

        internal fun onFullscreenClick(view: VideoPlayerView) {
            view.listener?.onFullscreenClicked()
        }
    }

    /**
     * Player listener that reformats subtitle cues; setController moves it from the old player to
     * the new one.
     */
    private class CueListener(
        private val owner: VideoPlayerView
    ) : Player.Listener {
        override fun onCues(cues: MutableList<Cue>) {
            super.onCues(cues)

                // Each cue is copied with centered text alignment through buildUpon, leaving the
                // original cues untouched. With no subtitle view, the cues are dropped.
                subtitleOf(owner)?.setCues(cues
                    .map {
                        it.buildUpon()
                            .setTextAlignment(Layout.Alignment.ALIGN_CENTER)
                            .build()
                    }
                )
        }
    }
}
