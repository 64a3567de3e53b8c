/*
 * Adapts an untyped flow into a string flow: each collect wraps the downstream collector in
 * SessionsNavFragmentAttributeNameCollector, which pulls out responseJson.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionsNavFragmentAttributeNames(private val flow: Flow<*>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(SessionsNavFragmentAttributeNameCollector(collector))
    }
}
