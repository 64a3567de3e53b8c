/*
 * Wraps a Boolean flow so each collection subscribes to the source afresh, through a collector
 * that drops true values.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only false values.
class NotTrueFlow(
    private val sourceFlow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(NotTrueFlowCollector(collector))
    }
}
