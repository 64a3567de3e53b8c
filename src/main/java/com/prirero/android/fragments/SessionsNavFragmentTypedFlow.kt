/*
 * Turns a flow of JSON strings into a flow of lists of string-keyed maps, parsing each string only
 * during collect through SessionsNavFragmentTypedCollector and the given TypeReference.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionsNavFragmentTypedFlow(
    private val flow: Flow<String>,
    private val reference: TypeReference<List<Map<String, Any>>>
) :
    Flow<List<Map<String, Any>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any>>>) {
        flow.collect(SessionsNavFragmentTypedCollector(collector, reference))
    }
}
