// Stand-in for the multicast channel manager's upstream messages (a flow multicaster's internal
// Message types, renamed; no served artifact exposes them): what o/StateCollector.kt sends upstream
// (nothing makes a StateCollector, so nothing receives them).
package o

import kotlinx.coroutines.CompletableDeferred

object FlowState {
    object Upstream {
        sealed class Message<T> {
            class Close<T>(producer: StateCollector<T>) : Message<T>()
            class Error<T>(error: Throwable) : Message<T>()
            class Value<T>(value: T, delivered: CompletableDeferred<Unit>) : Message<T>()
        }
    }
}
