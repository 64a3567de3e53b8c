package com.prirero.android.eventlist

import com.prirero.android.eventlist.data.EventRowInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.LogsFeature

/**
 * Cold wrapper: each collect subscribes upstream again and filters every emission.
 */
class ExcludeCurrentEventFlow(
        private val flow: Flow<List<EventRowInfo>>,
        private val model: EventListViewModel)
    : Flow<LogsFeature?> {

    override suspend fun collect(collector: FlowCollector<LogsFeature?>) {
        flow.collect(ExcludeCurrentEventCollector(collector, model))
    }

}
