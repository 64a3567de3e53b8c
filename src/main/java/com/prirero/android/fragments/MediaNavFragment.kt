package com.prirero.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.SubtitleTrack
import com.prirero.android.databinding.FragmentMediaNavBinding
import com.prirero.android.models.navdoc.MediaNavDoc
import o.NdkCrashLogRepository
import o.PlayerEventListener

/**
 * The media nav screen (nav type media_nav): the nav's title over a player; the play icon starts the
 * nav's media on the shared player of NdkCrashLogRepository, with a progress bar while it loads.
 */
class MediaNavFragment : NavFragment<MediaNavDoc, FragmentMediaNavBinding>(), PlayerEventListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMediaNavBinding.inflate(inflater, container, false)
        navView = binding
        binding.mediaTitle.text = navDoc?.title?.let { trHelper.translate(it) }
        binding.loadingProgressBar.visibility = View.GONE
        binding.iconPlay.setOnClickListener { play(binding) }
        // Turned while playing (the player is kept, below): the new screen goes on where it was; made anew after the screen was left
        // (the player reset), the play icon shows, as back from the background (onResume).
        if (savedInstanceState?.getBoolean(PLAYING) == true && NdkCrashLogRepository.requireWriter().mediaUrl != null) play(binding)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(PLAYING, NdkCrashLogRepository.requireWriter().listeners.contains(this))
    }

    private fun play(binding: FragmentMediaNavBinding) {
        val url = navDoc?.url.orEmpty()
        if (url.isEmpty()) return
        val writer = NdkCrashLogRepository.requireWriter()
        writer.listeners.add(this)
        binding.iconPlay.visibility = View.GONE
        writer.play(url)
        binding.playerView.player = writer.player
    }

    override fun onPause() {
        super.onPause()
        NdkCrashLogRepository.requireWriter().pause()
    }

    override fun onResume() {
        super.onResume()
        // Back from the background the shared player was reset (ComponentManager.onStop): the play icon plays the media again.
        val writer = NdkCrashLogRepository.requireWriter()
        if (writer.listeners.contains(this) && writer.mediaUrl == null) navView?.iconPlay?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        navView?.playerView?.player = null
        val writer = NdkCrashLogRepository.requireWriter()
        if (writer.listeners.remove(this) && !requireActivity().isChangingConfigurations) writer.reset()
        navView = null
        super.onDestroyView()
    }

    override fun onLoadingChanged(loading: Boolean) {
        navView?.loadingProgressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onMetaData(metaData: Map<String, Any>) {
    }

    override fun onMutedStateChanged(muted: Boolean) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onSubtitlesTracksInfoChanged(subtitleTracks: List<SubtitleTrack>) {
    }

    override fun sendStatistics(
        firstValue: String?, secondValue: String?, thirdValue: String?, fourthValue: String?, fifthValue: String?,
        sixthValue: String?, firstNumber: Int, secondNumber: Int, longValue: Long, lastValue: String?,
    ) {
    }

    private companion object {
        const val PLAYING = "MediaNavFragment.PLAYING"
    }
}
