/*
 * Each video call event is turned into one call on the fragment. UNMUTE opens the unmute dialog,
 * KICKED_OUT shows the removed state, and MUTED shows the muted state.
 */
package com.prirero.android.ui.videocall

import kotlinx.coroutines.flow.FlowCollector
import app.VideoCallManager as VideoCallController

/** Collects video call events and shows the matching UI in the fragment. */
internal class VideoCallFragmentSubscriber(
    private val fragment: VideoCallFragment
) : FlowCollector<VideoCallController.Event> {
    /**
     * Runs in the collecting coroutine, so the fragment calls happen on the collector's
     * dispatcher.
     */
    override suspend fun emit(value: VideoCallController.Event) {
        when (value) {
            VideoCallController.Event.UNMUTE -> {
                fragment.showUnmuteDialog()
            }
            VideoCallController.Event.KICKED_OUT -> {
                fragment.showKickedOut()
            }
            VideoCallController.Event.MUTED -> {
                fragment.showMuted()
            }
        }
    }
}
