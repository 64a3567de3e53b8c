/*
 * Sets pendingState to null on every emission, whatever value arrives.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class PayloadCollector(
    private val payload: PayloadState,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        payload.pendingState.setValue(null)
    }
}
