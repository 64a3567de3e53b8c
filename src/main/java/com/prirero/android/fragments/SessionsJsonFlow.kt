/*
 * Sends a GET for the key when collected, parses the returned JSON into the requested type and
 * emits it once; any failure reaches the collector.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.flow
import core.EventRepository as DataLoader

internal fun <T> sessionsJsonFlow(
    mapper: DataLoader,
    key: String,
    headers: Map<String, String>,
    useCache: Boolean,
    typeReference: TypeReference<T>
) = flow<T> {
    val json = mapper.request("GET", key, null, headers, useCache)
    val data = DataLoader.objectMapper()
        .readValue(json, typeReference)
    emit(data)
}
