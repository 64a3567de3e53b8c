package o

import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Scope in which pointer events can be awaited.
 */
public interface PointerEventScope : DecayConfig {
    /**
     * Unlike the coroutine library's withTimeout, this also returns T?, so callers must handle
     * null just as with withTimeoutOrNull.
     */
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend PointerEventScope.() -> T): T?

    suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend PointerEventScope.() -> T,
    ): T?

    /**
     * Awaits the next pointer event in the given [pass].
     */
    suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvents.PointerEvent

    /**
     * Returns the current event.
     */
    val currentEvent: PointerEvents.PointerEvent

    /**
     * The view configuration of the current scope.
     */
    val viewConfiguration: TouchConfiguration

    val intervalMillis: Long

    val packedSize: Long
}
