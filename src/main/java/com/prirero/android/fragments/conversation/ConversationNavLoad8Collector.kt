/*
 * Adapts an untyped collector to a string one: each value is cast to a cached response, and only
 * its non-null text is forwarded.
 */
package com.prirero.android.fragments.conversation

import o.DBCachedResponse as AttributeResponse
import kotlinx.coroutines.flow.FlowCollector

class ConversationNavLoad8Collector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<Any?> {
    /**
     * A value of any other type throws ClassCastException, while null values and null texts are
     * dropped.
     */
    override suspend fun emit(value: Any?) {
        (value as AttributeResponse?)?.value?.also { collector.emit(it) }
    }
}
