/*
 * Sends a GET request whose response is discarded.
 */
package app

import common.Logger
import kotlin.coroutines.cancellation.CancellationException

import core.EventRepository

// Failures of the request are logged and not rethrown.
suspend fun EventRepository.fetchQuietly(
    absoluteOrRelativeUrl: String,
    headers: Map<String, String>,
    failOnStatusCodeError: Boolean
) {
    try {
        fetch(
            method = "GET",
            absoluteOrRelativeUrl = absoluteOrRelativeUrl,
            headers = headers,
            failOnStatusCodeError = failOnStatusCodeError
        )
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates; this catch must precede the general
        // one, which would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        Logger.log(e)
    }
}
