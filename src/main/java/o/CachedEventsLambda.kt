/*
 * Loads an event's data into a flow collector from the response cache, keyed by event name, params
 * hash and event id. When caching is on and the request succeeds, it streams the cached answer as
 * parsed maps and emits again whenever the stored row changes. Otherwise it emits one value parsed
 * into the requested type, or nothing if no row is cached.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

class CachedEventsLambda<T>(
    private val useCache: Boolean,
    private val mapper: ApiClient,
    private val eventName: String,
    private val params: Map<String, Any?>,
    private val typeReference: TypeReference<T>,
    private val options: Map<String, String>
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        // Any request failure other than cancellation becomes null and takes the one-shot cache
        // lookup below.
        val result = try {
            mapper.request("POST", eventName, params, options, useCache)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // the response body only signals success; the data itself is read back from the cache
        if (useCache && result != null) {
            // If the event id was never set, an empty string is used so the cache key can still be
            // built.
            val eventId = try {
                mapper.event.appEIDPID
            } catch (e: UninitializedPropertyAccessException) {
                ""
            }
            val sharedPrefsFlow = mapper.db.prireRoDao()
                .observeResponse(eventName, params.hashCode(), eventId)
                .distinctUntilChanged()

            // Parsing runs upstream on the client's dispatcher, and emitAll suspends until the
            // observed flow completes.
            flowCollector.emitAll(
                SharedPrefsLiveData(SharedPrefsFlowWrapper(sharedPrefsFlow), object : TypeReference<Map<String, Any>>() {})
                    .flowOn(mapper.dispatcher))
        } else {
            val eventId = try {
                mapper.event.appEIDPID
            } catch (e: UninitializedPropertyAccessException) {
                ""
            }
            val sharedPrefsResult = mapper.db.prireRoDao()
                .getResponse(eventName, params.hashCode(), eventId)

            // On a cache miss nothing is emitted.
            if (sharedPrefsResult != null) {
                flowCollector.emit(
                    ApiClient.objectMapper()
                        .readValue(sharedPrefsResult.json, typeReference))
            }
        }
    }
}
