/*
 * Exposes a flow of cached responses as a flow of their string values by collecting the source
 * through the adapting collector, which drops nulls.
 */
package com.prirero.android.fragments.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConversationNavLoad8Flow(private val flow: Flow<*>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        (flow as Flow<Any?>).collect(ConversationNavLoad8Collector<Any?>(collector))
    }
}
