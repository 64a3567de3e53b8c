package com.prirero.android.ui.videocall

import kotlinx.coroutines.flow.FlowCollector
import app.VideoCallManager

/** Collects video call events and shows the matching UI in the fragment. */
internal class VideoCallFragmentSubscriber(
    private val fragment: VideoCallFragment
) : FlowCollector<VideoCallManager.Event> {
    /**
     * Each event triggers exactly one fragment call, and emit returns when that call returns.
     */
    override suspend fun emit(value: VideoCallManager.Event) {
        when (value) {
            VideoCallManager.Event.UNMUTE -> {
                fragment.showUnmuteDialog()
            }
            VideoCallManager.Event.KICKED_OUT -> {
                fragment.showKickedOut()
            }
            VideoCallManager.Event.MUTED -> {
                fragment.showMuted()
            }
        }
    }
}
