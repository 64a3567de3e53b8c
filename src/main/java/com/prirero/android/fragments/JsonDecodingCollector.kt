/*
 * Bridges an untyped stream to a typed collector by parsing each incoming JSON string into T with
 * the shared Jackson ObjectMapper.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import o.NoOpSpanEventMapper

class JsonDecodingCollector<T>(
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
