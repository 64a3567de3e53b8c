package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SharedPrefsLiveData(
    private val flow: Flow<Any?>,
    private val reference: TypeReference<Map<String, Any>>
) : Flow<Map<String, Any>> {

    override suspend fun collect(collector: FlowCollector<Map<String, Any>>) {
        // Parsing runs per emission during collect, so malformed JSON throws out of collect.
        this.flow.collect(AdvancedConfig(collector, reference))
    }
}
