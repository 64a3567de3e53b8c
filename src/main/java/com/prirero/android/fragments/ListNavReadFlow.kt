/*
 * Adapts a flow of strings into a flow that is declared as lists of maps by parsing each element
 * as it is collected.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListNavReadFlow(
    private val inputFlow: Flow<Any?>,
    private val typeReference: TypeReference<*>
) : Flow<List<Map<String, Any?>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        // Parsing runs on the collecting coroutine one element at a time, and each collect
        // restarts inputFlow.
        inputFlow.collect(ListNavReadCollector(collector, typeReference))
    }
}
