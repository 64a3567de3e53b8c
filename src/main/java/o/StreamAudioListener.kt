/*
 * Mirrors each subscriber's audio enabled and disabled callbacks onto its ParticipantState in the
 * controller's subscriber map; disconnect and reconnect events are ignored.
 */
package o

import app.VideoCallManager as VideoCallController
import com.opentok.android.SubscriberKit

class StreamAudioListener internal constructor(
    private val companion: VideoCallController,
) : SubscriberKit.StreamListener {
    override fun onDisconnected(subscriberKit: SubscriberKit?) {}

    override fun onAudioEnabled(subscriberKit: SubscriberKit) {
        // A subscriber with no map entry, or whose entry is not a ParticipantState, is skipped
        // without error.
        super.onAudioEnabled(subscriberKit)
        (VideoCallController.subscriberMap(companion)[subscriberKit] as? VideoCallController.ParticipantState)?.setAudioEnabled(true)
    }

    override fun onReconnected(subscriberKit: SubscriberKit?) {}

    override fun onAudioDisabled(subscriberKit: SubscriberKit) {
        super.onAudioDisabled(subscriberKit)
        (VideoCallController.subscriberMap(companion)[subscriberKit] as? VideoCallController.ParticipantState)?.setAudioEnabled(false)
    }
}
