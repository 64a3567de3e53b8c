/*
 * Sends a GET for the key when collected, logs any exception, and completes without emitting a
 * value.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.flow
import common.logError
import core.EventRepository as DataLoader

internal fun <T> DataLoader.refreshSessionsQuietly(
    key: String,
    headers: Map<String, String>,
    useCache: Boolean
) = flow<T> {
    try {
        request("GET", key, null, headers, useCache)
    } catch (ex: Exception) {
        ex.logError()
    }
}
