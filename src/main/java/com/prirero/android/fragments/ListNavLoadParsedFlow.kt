/*
 * Wraps a flow of strings so that collecting it parses each element before delivery; the elements
 * are declared as lists of maps.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListNavLoadParsedFlow(
    private val stringFlow: Flow<Any?>,
    private val typeReference: TypeReference<*>
) : Flow<List<Map<String, Any?>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        // Each call to collect restarts the upstream, and any element that is not a String fails
        // the cast in the collector.
        stringFlow.collect(ListNavLoadParsedCollector(collector, typeReference))
    }
}
