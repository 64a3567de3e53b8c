package o

import app.VideoCallManager

/** The room is full (over 50 participants): the user leaves the session it could not publish in. */
class ParticipantLimitTask(private val manager: VideoCallManager) {
    operator fun invoke() {
        manager.session?.disconnect()
    }
}
