/*
 * Parses each raw JSON string it receives into T with the shared Jackson mapper and passes the
 * result on.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import com.prirero.android.utils.ObjectMapperFactory as DataLoader

class LoadFiltersCollector<T>(
    private val thisUnsafeFlow: FlowCollector<T>,
    private val typeRef: TypeReference<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-string value, null included, fails this cast and stops the collection.
        val string = value as String
        val parsed: T = DataLoader.objectMapper()
            .readValue(string, this.typeRef)
        thisUnsafeFlow.emit(parsed)
    }
}
