// Stand-in for the multicast channel manager's upstream messages (a flow multicaster's internal
// Message types, renamed; no served artifact exposes them): what o/StateCollector.kt sends upstream.
package o

import kotlinx.coroutines.CompletableDeferred

object FlowState {
    object Upstream {
        sealed class Message<T> {
            class Close<T>(val producer: StateCollector<T>) : Message<T>()
            class Error<T>(val error: Throwable) : Message<T>()
            class Value<T>(val value: T, val delivered: CompletableDeferred<Unit>) : Message<T>()
        }
    }
}
