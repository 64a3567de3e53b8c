/*
 * Copies each remote subscriber's video on or off state into that subscriber's entry in the
 * manager's state map. Subscribers with no entry are ignored, and the data and warning callbacks
 * do nothing.
 */
package core

import app.VideoCallManager
import com.opentok.android.SubscriberKit

/**
 * OpenTok video event handler.
 */
class VideoStateListener(private val manager : VideoCallManager) :SubscriberKit.VideoListener {
    override fun onVideoDataReceived(subscriber : SubscriberKit?) {
    }

    override fun onVideoEnabled(subscriber : SubscriberKit, reason : String?) {
        // The reason is never checked, so every enable or disable event sets the flag.
        manager.subscriberStates[subscriber]?.isVideoEnabled = true
    }

    override fun onVideoDisabled(subscriber : SubscriberKit, reason : String?) {
        manager.subscriberStates[subscriber]?.isVideoEnabled = false
    }

    override fun onVideoDisableWarning(subscriber : SubscriberKit?) {
    }

    override fun onVideoDisableWarningLifted(subscriber : SubscriberKit?) {
    }
}
