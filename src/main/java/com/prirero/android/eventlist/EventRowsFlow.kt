/*
 * Wraps an event-list flow as a flow of rows: each collection subscribes to the source anew and
 * converts every emission through EventRowsCollector.
 */
package com.prirero.android.eventlist

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.data.EventRowInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventRowsFlow(private val flow: Flow<List<PrireRoEvent>>): Flow<List<EventRowInfo>> {
    override suspend fun collect(collector: FlowCollector<List<EventRowInfo>>) {
        flow.collect(EventRowsCollector(collector))
    }
}
