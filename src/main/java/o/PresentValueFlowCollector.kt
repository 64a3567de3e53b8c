/*
 * Forwards each value only if the controller's event store holds a non-null event at that moment,
 * and otherwise drops it.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class PresentValueFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val controller: EventMenuController
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (controller.eventStore().event != null) {
            collector.emit(value)
        }
    }
}
