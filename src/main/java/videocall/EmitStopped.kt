/*
 * Emits ForceMute on the shared events flow from the main dispatcher, and because of apply, invoke
 * returns the companion.
 */
package videocall

import app.VideoCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.VideoCallManager as Companion

internal class EmitStopped(private val companion: Companion) {
    suspend operator fun invoke() = companion.apply {
        withContext(Dispatchers.Main) {
            events.emit(VideoCallManager.SessionEvent.ForceMute)
        }
    }
}
