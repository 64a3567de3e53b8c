/*
 * Emits the Kickout session event on the shared events flow after switching to the main
 * dispatcher.
 */
package videocall

import app.VideoCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.VideoCallManager as Companion

internal class EmitEnded(private val companion: Companion) {
    suspend operator fun invoke() = withContext(Dispatchers.Main) {
        companion.events.emit(VideoCallManager.SessionEvent.Kickout)
    }
}
