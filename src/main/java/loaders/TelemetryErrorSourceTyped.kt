/*
 * Adapts a flow of JSON strings into a flow of parsed lists of maps by collecting the upstream
 * through a parsing collector, one list per string.
 */
package loaders

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TelemetryErrorSourceTyped(
        private val flow: Flow<String>,
        private val reference: TypeReference<List<Map<String, Any>>>
) : Flow<List<Map<String, Any>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any>>>) {
        // Nothing upstream runs until this flow is collected.
        flow.collect(
                TelemetryErrorSourceTypedCollector(collector, reference)
        )
    }
}
