package o

import core.EventRepository as SourceRepository
import kotlinx.coroutines.flow.*
import loaders.TelemetryErrorSourceListType as TelemetryErrorListTypeReference
import loaders.TelemetryErrorSourceMapped as TelemetryErrorPayloadFlow
import loaders.TelemetryErrorSourceTyped as TelemetryErrorConvertedFlow

/**
 * Fallback for a failed request: emits the first stored value for [key].
 */
class TelemetryErrorDistinctFlow(private val repository: SourceRepository, private val key: String) {
    // Used as a catch handler. The cause is ignored, and the collector always gets exactly one
    // value, which is null when nothing is stored for the key.
    suspend fun invoke(collector: FlowCollector<List<Map<String, Any?>>?>, cause: Throwable?) {
        // Without an event, the stored response is looked up with an empty app id.
        val appId = if (repository.isEventSet) repository.event.appEIDPID else ""
        val reference = TelemetryErrorListTypeReference()
        val baseFlow = repository.db
            .prireRoDao()
            .observeResponse(key, 0, appId)
            .distinctUntilChanged()

        // Convert the stored value to a list of maps
        val typedFlow = TelemetryErrorConvertedFlow(TelemetryErrorPayloadFlow(baseFlow), reference)
        val mappedFlow = typedFlow.flowOn(repository.dispatcher).firstOrNull()
        collector.emit(mappedFlow)
    }
}
