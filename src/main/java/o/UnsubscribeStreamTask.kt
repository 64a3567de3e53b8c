/*
 * Tears down the subscriber bound to one stream. It drops that subscriber's state entry, clears
 * its four listeners, unsubscribes it from the session and removes it from subscribersState.
 */
package o

import app.VideoCallManager as VideoCallController

import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.SubscriberKit

import kotlinx.coroutines.flow.update

class UnsubscribeStreamTask(
    private val companion: VideoCallController,
    private val stream: Stream,
    private val session: Session,
) {
    suspend operator fun invoke() {
        val subscribers = companion.subscribersState.value
        // Only the first subscriber matching the stream is handled, and with no match the call
        // does nothing.
        val subscriberKit = subscribers.firstOrNull { it.stream == stream }
        if (subscriberKit != null) {
            val mapValue = companion.subscriberStates
            mapValue.remove(subscriberKit)
            subscriberKit.setSubscriberListener(null)
            subscriberKit.setAudioLevelListener(null)
            subscriberKit.setStreamListener(null)
            subscriberKit.setVideoListener(null)
            session.unsubscribe(subscriberKit as SubscriberKit)
            // update builds a new list without the subscriber, leaving any other entries in place.
            companion.subscribersState.update { 
                it.minus(subscriberKit)
            }
        }
    }
}
