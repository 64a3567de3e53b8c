package videocall

import app.VideoCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Emits the ended signal event on the main dispatcher.
 */
internal class EmitEnded(private val companion: VideoCallManager) {
    suspend operator fun invoke() = withContext(Dispatchers.Main) {
        companion.events.emit(VideoCallManager.SessionEvent.Kickout)
    }
}
