/*
 * Forwards the text of each entry to a string collector.
 */
package loaders

import kotlinx.coroutines.flow.FlowCollector

internal class TelemetryErrorSourceMappedCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    /**
     * Null entries and null texts are skipped, so fewer strings may come out than entries went in.
     */
    override suspend fun emit(value: T) {
        (value as TextEntry?)?.text?.also {
            collector.emit(it)
        }
    }
}
