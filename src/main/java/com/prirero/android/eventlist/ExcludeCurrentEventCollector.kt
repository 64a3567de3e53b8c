/*
 * Drops the current event from each batch of event rows and wraps the rest as EventRowsData with
 * no categories. The current event is read in a fresh transaction on every emission.
 */
package com.prirero.android.eventlist

import androidx.room.withTransaction
import com.prirero.android.eventlist.data.EventRowInfo
import kotlinx.coroutines.flow.FlowCollector
import o.EventQuery
import o.LogsFeature as EventRowsData

class ExcludeCurrentEventCollector(
        private val collector: FlowCollector<EventRowsData?>,
        private val model: EventListViewModel)
    : FlowCollector<List<EventRowInfo>> {

    override suspend fun emit(value: List<EventRowInfo>) {
        val repository = model.repository
        val currentEvent = repository.db.withTransaction(EventQuery(repository))
        val currentEventId = currentEvent?.appEIDPID

        // An empty batch becomes null, but a batch holding only the current event becomes data
        // with no rows; rows A, B and C with B current give A and C.
        val resultList: EventRowsData? = value
                .takeIf { it.isNotEmpty() }
                ?.let { rows ->
                    rows.filter { it.event?.appEIDPID.orEmpty() != currentEventId }
                            .let { result -> EventRowsData(result, emptyList()) }
                }
        collector.emit(resultList)
    }

}
