/*
 * Publishes toggle and text events to collectors of one shared flow. Each emit call launches a
 * coroutine in the given scope, so callers never suspend.
 */
package app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EventEmitter (
    val scope: CoroutineScope,
) {
    /**
     * With no replay or buffer, an event sent while nobody collects is dropped.
     */
    private val mutableFlow =
        MutableSharedFlow<Event>()
    val flow = mutableFlow.asSharedFlow()

    fun emit(isPlaying: Boolean) {
        scope.launch {
            mutableFlow.emit(
                Event.Toggle(
                    isPlaying,
                )
            )
        }
    }

    fun emitText(text: String) {
        scope.launch {
            mutableFlow.emit(
                Event.Message(
                    true,
                    text,
                )
            )
        }
    }
}
