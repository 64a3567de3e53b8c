/*
 * Parses each incoming value as a JSON string into T using the shared ObjectMapper, then forwards
 * the result to the wrapped collector.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import o.NoOpSpanEventMapper

class TypedJsonCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeReference: TypeReference<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-String value makes this cast throw.
        val json = value as String
        val decoded = NoOpSpanEventMapper.objectMapper().readValue(json, typeReference)

        collector.emit(decoded)
    }

}
