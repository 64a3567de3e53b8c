/*
 * Parses each incoming string with the shared mapper into typeReference's type and passes it
 * downstream as T.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.ApiClient

class ListNavReadCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeReference: TypeReference<*>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast to T is unchecked, so a type mismatch is not caught here; a non-String input
        // fails the String cast.
        @Suppress("UNCHECKED_CAST")
        collector.emit(ApiClient.objectMapper().readValue(value as String, typeReference) as T)
    }
}
