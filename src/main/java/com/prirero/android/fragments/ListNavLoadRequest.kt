/*
 * Sends a GET request for a path with the given headers and discards the result.
 */
package com.prirero.android.fragments

import common.ApiClient
import common.Logger as ErrorReporter

class ListNavLoadRequest(private val client: ApiClient,
                         private val path: String,
                         private val headers: Map<String, Any?>,
                         private val usePooledConnection: Boolean
) {
    suspend operator fun invoke() {
        try {
            client.request("GET", path, headers = headers, useCache = usePooledConnection)
        } catch (e: Exception) {
            // Every Exception is reported and swallowed, so the caller cannot tell a failed
            // request from a successful one.
            ErrorReporter.report(e)
        }
    }
}
