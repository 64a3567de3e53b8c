package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import o.NoOpSpanEventMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapter FlowCollector that receives raw JSON strings and deserializes them
 * via Jackson TypeReference, forwarding the result to the downstream collector.
 */
internal class JsonBodyDecodingCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val typeRef: TypeReference<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-String value throws ClassCastException, and Jackson parse errors propagate and end
        // the flow.
        val decoded: Any? = NoOpSpanEventMapper.objectMapper.readValue(value as String, typeRef)
        downstream.emit(decoded)
    }
}
