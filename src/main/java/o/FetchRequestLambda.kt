/*
 * Sends a GET request for an action and discards the response; any exception is logged, not
 * rethrown.
 */
package o

import common.logError

suspend fun NoOpSpanEventMapper.fetchRequest(
    action: String,
    body: Map<String, Any?>?,
    isIdempotentRequest: Boolean
) {
    try {
        request("GET", action, body = body, useCache = isIdempotentRequest)
    } catch (e: Exception) {
        e.logError()
    }
}
