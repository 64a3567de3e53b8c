/*
 * Wraps the accounts flow so that every accounts emission reruns InvitationRowsCollector and
 * refetches the invitations for all accounts.
 */
package com.prirero.android.eventlist

import com.prirero.android.domain.db.dto.DBAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.LogsFeature as EventRowsData

class InvitationRowsFlow(
        private val flow: Flow<List<DBAccount>>,
        private val model: EventListViewModel)
    : Flow<EventRowsData?> {

    override suspend fun collect(collector: FlowCollector<EventRowsData?>) {

        flow.collect(InvitationRowsCollector(collector, model))
    }

}
