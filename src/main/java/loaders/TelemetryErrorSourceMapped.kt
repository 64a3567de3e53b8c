/*
 * Wraps a flow of nullable text entries as a flow of their text, so downstream code sees only
 * strings.
 */
package loaders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TelemetryErrorSourceMapped(
        private val flow: Flow<TextEntry?>
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // The upstream runs only when this flow is collected.
        flow.collect(TelemetryErrorSourceMappedCollector(collector))
    }
}
