package com.prirero.android.ui.player

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.VideoPlayerView
import app.VideoPlayerViewListener
import o.NdkCrashLogRepository

/**
 * The player screen (destination fragment_player): plays the video or stream at the argument URL on
 * the shared player of NdkCrashLogRepository, in a VideoPlayerView.
 */
class PlayerFragment : Fragment(), VideoPlayerViewListener {

    private var playerView: VideoPlayerView? = null
    private var showSubtitles = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // turned (the fullscreen button), the screen shows the subtitles as the user left them
        showSubtitles = savedInstanceState?.getBoolean(SHOW_SUBTITLES) == true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SHOW_SUBTITLES, showSubtitles)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = VideoPlayerView(requireContext())
        view.setShowControls(requireArguments().getBoolean(ARG_SHOW_CONTROLS))
        view.setListener(this)
        view.setShowSubtitles(showSubtitles)
        playerView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val writer = NdkCrashLogRepository.requireWriter()
        // play first: after an earlier screen's reset it builds a new player, which the view then shows
        requireArguments().getString(ARG_URL)?.let { writer.play(it) }
        playerView?.setController(writer)
    }

    override fun onPause() {
        super.onPause()
        NdkCrashLogRepository.requireWriter().pause()
    }

    override fun onResume() {
        super.onResume()
        val writer = NdkCrashLogRepository.requireWriter()
        // back from the background the shared player was reset (ComponentManager.onStop): the video plays again, on the new player
        val url = requireArguments().getString(ARG_URL)
        if (url != null && writer.mediaUrl != url) writer.play(url).also { playerView?.setController(writer) } else writer.resume()
    }

    override fun onDestroyView() {
        playerView?.setController(null)
        playerView = null
        // a turn of the screen (the fullscreen button) keeps the player: the new view goes on where it was; leaving the screen
        // frees the player and the fullscreen button's turn
        if (!requireActivity().isChangingConfigurations) {
            NdkCrashLogRepository.requireWriter().reset()
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        super.onDestroyView()
    }

    override fun onControlsVisibilityChanged(visible: Boolean) {
    }

    override fun onSubtitlesClicked() {
        showSubtitles = !showSubtitles
        playerView?.setShowSubtitles(showSubtitles)
    }

    override fun onFullscreenClicked() {
        val activity = requireActivity()
        activity.requestedOrientation =
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
    }

    companion object {
        const val ARG_URL = "url"
        const val ARG_TITLE = "title"
        const val ARG_SHOW_CONTROLS = "show_controls"
        private const val SHOW_SUBTITLES = "show_subtitles"

        /** The navigation arguments of fragment_player. */
        @JvmStatic
        fun createArguments(url: String, title: String?, showControls: Boolean) = Bundle().apply {
            putString(ARG_URL, url)
            putString(ARG_TITLE, title)
            putBoolean(ARG_SHOW_CONTROLS, showControls)
        }

        @JvmStatic
        fun newInstance(url: String, title: String?, showControls: Boolean) = createArguments(url, title, showControls)
    }
}
