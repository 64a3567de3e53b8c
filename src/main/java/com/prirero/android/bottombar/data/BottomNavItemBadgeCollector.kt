package com.prirero.android.bottombar.data

import kotlinx.coroutines.flow.FlowCollector

import o.DBCachedResponse as Attribute

class BottomNavItemBadgeCollector<T>(
    private val downstream: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val attribute = value as Attribute?
        val text = attribute?.value
        if (text != null) {
            downstream.emit(text)
        }
    }
}
