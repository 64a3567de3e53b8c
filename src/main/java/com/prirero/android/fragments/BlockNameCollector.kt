package com.prirero.android.fragments

import kotlinx.coroutines.flow.FlowCollector

import o.DBCachedResponse as JsonDocument

class BlockNameCollector<T>(private val collector: FlowCollector<String>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        with(value as JsonDocument?) {
            this@with?.value?.also {
                collector.emit(it)
            }
        }
    }
}
