package com.prirero.android.fragments.agenda

import kotlinx.coroutines.flow.FlowCollector

import o.DBCachedResponse as NamedEntry

internal class FilterNameCollector<T : NamedEntry?>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val name = value?.responseJson ?: return
        collector.emit(name)
    }
}
