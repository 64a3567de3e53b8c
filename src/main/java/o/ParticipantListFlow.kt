/*
 * Presents an untyped flow as a flow of lists of maps by converting each upstream value with
 * ConvertingCollector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantListFlow(
    private val flow: Flow<Any?>,
    private val reference: TypeReference<*>
) : Flow<List<Map<String, Any?>>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        // The cast is unchecked, so emitted values match the declared list type only if the
        // reference describes one.
        flow.collect(ConvertingCollector<Any?>(collector as FlowCollector<Any?>, reference))
    }
}
