/*
 * Wraps a row flow so that each collection runs the rows through ExcludeCurrentEventCollector,
 * which needs the model for its repository.
 */
package com.prirero.android.eventlist

import com.prirero.android.eventlist.data.EventRowInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.LogsFeature as EventRowsData

class ExcludeCurrentEventFlow(
        private val flow: Flow<List<EventRowInfo>>,
        private val model: EventListViewModel)
    : Flow<EventRowsData?> {

    override suspend fun collect(collector: FlowCollector<EventRowsData?>) {
        flow.collect(ExcludeCurrentEventCollector(collector, model))
    }

}
