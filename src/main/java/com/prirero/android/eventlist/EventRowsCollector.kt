/*
 * Maps each emitted event list to row infos through EventRowMapper.fromEvent, keeping the order,
 * and passes the list downstream; an empty list passes on as an empty list.
 */
package com.prirero.android.eventlist

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.data.EventRowInfo
import kotlinx.coroutines.flow.FlowCollector
import common.EventRowMapper

class EventRowsCollector(private val collector: FlowCollector<List<EventRowInfo>>)
    : FlowCollector<List<PrireRoEvent>> {

    override suspend fun emit(value: List<PrireRoEvent>) {
        val events = value.map(EventRowMapper::fromEvent)
        collector.emit(events)
    }
}
