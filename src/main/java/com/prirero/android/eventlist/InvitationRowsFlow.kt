package com.prirero.android.eventlist

import com.prirero.android.domain.db.dto.DBAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.LogsFeature

/**
 * Each collect restarts upstream, and every account list emission triggers a fresh round of
 * network loads.
 */
class InvitationRowsFlow(
        private val flow: Flow<List<DBAccount>>,
        private val model: EventListViewModel)
    : Flow<LogsFeature?> {

    override suspend fun collect(collector: FlowCollector<LogsFeature?>) {

        flow.collect(InvitationRowsCollector(collector, model))
    }

}
