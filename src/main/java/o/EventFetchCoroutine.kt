package o

import core.EventRepository as DataSourceService

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

/** Posts the request, then emits the cached response for it parsed with [resId]. */
internal suspend fun FlowCollector<Map<String, Any?>>.fetchEvent(connected: Boolean, service: DataSourceService, fingerprint: String, sources: Map<String, Any?>, resId: TypeReference<Map<String, Any?>>, headers: Map<String, Any?>) {
  // Any request failure is swallowed and handled as if offline.
  val response = try { service.request("POST", fingerprint, sources, headers, connected) } catch (e: Throwable) { null }
  // Without a live response the stored one is emitted once; otherwise the cache is followed as it changes.
  // An event that is not set yet counts as an empty id.
  if (!connected || response == null) {
    // The cache key is the fingerprint, the sources' hash and the event id; no entry means nothing
    // is emitted.
    val cached = service.db.prireRoDao().getResponse(fingerprint, sources.hashCode(), try { service.event.appEIDPID } catch (e: UninitializedPropertyAccessException) { "" }) ?: return
    emit(DataSourceService.objectMapper().readValue(cached.body, resId))
  } else {
    val provider = AttributeMapTypeReference()
    // This skips re-parsing when the observed row repeats unchanged.
    val source = service.db.prireRoDao().observeResponse(fingerprint, sources.hashCode(), try { service.event.appEIDPID } catch (e: UninitializedPropertyAccessException) { "" }).distinctUntilChanged()
    // Parsing runs on the service dispatcher, not in the collector's context.
    val flow = AttributeValueFlow(source).let { JsonParsingFlow(it, provider) }.flowOn(service.dispatcher)
    emitAll(flow)
  }
}
