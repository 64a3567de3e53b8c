/*
 * Runs once a session connects: it copies the repository event into callEvent, builds a display
 * name, waits one second and then checks subscribersFlow. Past 50 subscribers it hands off to
 * ParticipantLimitTask and fires liveEvent. Otherwise it prepares the session and builds a
 * publisher under that name. It then attaches the shared level listener, publishes into the
 * session and emits the publisher on publisherState.
 */
package o

import app.App
import app.VideoCallManager as VideoCallController
import common.Logger as AppLogger
import core.SessionEventHandler

import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PublishStreamTask(
    private val session: Session,
    private val companion: VideoCallController,
    private val sessionListener: SessionEventHandler,
) {
    suspend operator fun invoke() {
        AppLogger.log("onConnected: " + session.sessionId)
        val userEvent = companion.callRepository.event.also { companion.callEvent = it }
        // Null name parts are dropped before joining, so first "Ann" with last null gives "Ann",
        // and both null give an empty name.
        val displayName = listOfNotNull(userEvent.userFirstName, userEvent.userLastName).joinToString(" ")
        delay(1000)
        val participants = companion.subscribersFlow.value
        // Above 50 participants nothing is published.
        if (participants.size > 50) {
            // The session the user leaves (ParticipantLimitTask), and a hang-up closes with its others (CloseSession).
            companion.session = session
            companion.scope.launch(companion.dispatcher) {
                ParticipantLimitTask(companion)()
            }
            // liveEvent fires right after the launch is queued, without waiting for
            // ParticipantLimitTask to finish.
            companion.liveEvent.call()
            return
        }
        // prepareToPublish runs before the publisher exists, so it sees the session with nothing
        // yet published.
        sessionListener.prepareToPublish(session)
        val publisher = Publisher.Builder(
            App.instance,
        ).name(displayName).build()
        publisher.setAudioLevelListener(companion.levelListener)
        session.publish(publisher as PublisherKit)
        companion.publisherState.emit(publisher)
    }
}
