/*
 * Wraps a downstream collector so that each incoming string is parsed with the shared mapper into
 * typeReference's type before it is forwarded.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.ApiClient

class ListNavLoadParsedCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeReference: TypeReference<*>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast to T is unchecked, so a mismatch between T and typeReference only shows up
        // where the downstream uses the value.
        @Suppress("UNCHECKED_CAST")
        collector.emit(ApiClient.objectMapper().readValue(value as String, typeReference) as T)
    }
}
