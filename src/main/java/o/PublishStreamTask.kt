package o

import android.content.Context

import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PublishStreamTask(
    private val session: Session,
    private val companion: VideoCallController,
    private val sessionListener: VideoCallController.SessionEventListener
    , ) {
    suspend operator fun invoke() {
        AppLogger.log("onConnected: " + session.sessionId)
        val userEvent = VideoCallController.getApiClient(companion).event
        val displayName = "${userEvent.userFirstName} ${userEvent.userLastName}"
        // The participant count is read only after this one-second pause.
        delay(1000)
        val participants = VideoCallController.subscribersFlow(companion).value
        // Above 50 participants nothing is published.
        if (participants.size > 50) {
            companion.scope.launch(companion.dispatcher) {
                ParticipantLimitTask(companion)()
            }
            VideoCallController.extraBinderReceiver(companion)
                .trigger()
            return
        }
        VideoCallController.SessionEventListener.prepareToPublish(sessionListener)
        val publisher = Publisher.Builder(
            AppContextHolder.Companion.getContext() as Context,
        ).name(displayName).build()
        publisher.setAudioLevelListener(VideoCallController.getAudioLevelListener(companion))
        session.publish(publisher as PublisherKit)
        // The publisher is emitted only after session.publish has been called on it.
        VideoCallController.publisherFlow(companion).emit(publisher)
    }
}
