package com.prirero.android.fragments.agenda

import kotlinx.coroutines.flow.FlowCollector

import shared.NamedEntry

internal class FilterNameCollector<T : NamedEntry?>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val name = value?.mIterations ?: return
        collector.emit(name)
    }
}
