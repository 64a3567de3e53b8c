/*
 * Parses each incoming JSON string into T using the shared ObjectMapper and the given
 * TypeReference, then emits the result downstream; a parse failure throws out of emit and ends
 * collection.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector

import com.prirero.android.utils.ObjectMapperFactory as JsonMapping

internal class SessionsNavFragmentTypedCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        return collector.emit(JsonMapping.objectMapper().readValue(value, reference))
    }
}
