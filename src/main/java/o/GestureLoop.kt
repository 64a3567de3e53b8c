package o

import androidx.compose.ui.input.pointer.PointerEventPass
import java.util.concurrent.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

// Split out of RsaEncryptor.kt, where it stood in that class's companion: a copy of Compose
// foundation's gesture loop over the tree's pointer-scope types.
object GestureLoop {
    // Runs the block again and again while the coroutine is active; between runs, and after a
    // cancelled run, it waits until no pointer is pressed any more.
    @JvmStatic
    suspend fun loopGestures(scope: PointerScope, block: suspend PointerScope.() -> Unit) {
        // Captured once so every check reads the state of the calling coroutine, not that of
        // the block.
        val context = coroutineContext
        while (context.isActive) {
            try {
                scope.block()
                scope.withPointerEvents { awaitAllPointersUp(this) }
            } catch (e: CancellationException) {
                // A cancellation while the caller is still active came from inside the block,
                // so the loop waits and starts over; otherwise it is rethrown.
                if (context.isActive) {
                    scope.withPointerEvents { awaitAllPointersUp(this) }
                } else {
                    throw e
                }
            }
        }
    }

    private fun allPointersUp(reader: PointerEventReader): Boolean {
        return !reader.currentEvent().changes.any { it.`MediaBrowserCompat$ItemReceiver` }
    }

    @JvmStatic
    suspend fun awaitAllPointersUp(reader: PointerEventReader) {
        // Returns at once when the current event has no change with the flag set, without
        // waiting for a new event.
        if (allPointersUp(reader)) {
            return
        }
        do {
            val event = reader.awaitEvent(PointerEventPass.Final)
        } while (event.changes.any { it.`MediaBrowserCompat$ItemReceiver` })
    }
}
