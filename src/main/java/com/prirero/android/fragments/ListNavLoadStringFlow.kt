/*
 * Turns a flow of cached response rows into a flow of their text values.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListNavLoadStringFlow(
    private val inputFlow: Flow<Any?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // The collector does the unwrapping and drops rows without text.
        inputFlow.collect(ListNavLoadStringCollector(collector))
    }
}
