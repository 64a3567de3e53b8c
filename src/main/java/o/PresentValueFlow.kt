package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes values on only while the controller's event is set.
class PresentValueFlow(
    private val sourceFlow: Flow<Boolean>,
    private val controller: EventMenuController
) : Flow<Boolean> {

    /**
     * The event is checked per value, so gating follows the event as it changes.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(PresentValueFlowCollector(collector, controller))
    }
}
