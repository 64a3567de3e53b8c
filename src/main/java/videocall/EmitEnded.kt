package videocall

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Emits the ended signal event on the main dispatcher.
 */
internal class EmitEnded(private val companion: Companion) {
    suspend operator fun invoke() = withContext(Dispatchers.Main) {
        companion.events.emit(Companion.Signal.ended)
    }
}
