/*
 * Wraps a GET request in a cold flow that is run only for its side effect, and every collection
 * sends the request again.
 */
package loaders

import common.Logger as ErrorLogger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class TelemetryErrorSourceRequest(
        private val mapper: RequestClient,
        private val url: String,
        private val headers: Map<String, Any?>,
        private val flag: Boolean
) {
    // Emits nothing; request failures are logged and swallowed.
    fun load(): Flow<Unit> = flow {
        try {
            // The response body is discarded, and flag decides whether the client may answer from
            // its cache.
            mapper.request(method = "GET", url = url, headers = headers, useCache = flag)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }
}
