package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow operator which converts each value produced by the upstream flow into a list of participant maps
 */
class ParticipantListFlow(
    private val upstream: Flow<Any?>,
    private val reference: TypeReference<List<Map<String, Any>>>
) : Flow<List<Map<String, Any>>> {

    /**
     * Each upstream value becomes exactly one emitted list, converted only while this flow is
     * collected.
     */
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any>>>) {
        upstream.collect(ParticipantConvertingCollector(collector, reference))
    }
}
