/*
 * Turns each list of accounts into invitation rows for the event list. For every emission it reads
 * the ids of stored events, then fetches invitations for each account in turn through
 * loadInvitation. It emits one EventRowsData once all accounts are done, leaving out invitations
 * already stored as events.
 */
package com.prirero.android.eventlist

import androidx.room.withTransaction
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.EventListViewModel.Companion.loadInvitation
import com.prirero.android.eventlist.data.EventListActionType
import com.prirero.android.eventlist.data.EventRowInfo
import com.prirero.android.models.InvitationResponse
import kotlinx.coroutines.flow.FlowCollector
import o.LogGenerator as EventListAction
import common.EventRowMapper
import o.LogsFeature as EventRowsData
import common.EventRowsQuery

class InvitationRowsCollector(
        private val collector: FlowCollector<EventRowsData?>,
        private val model: EventListViewModel
): FlowCollector<List<DBAccount>> {

    override suspend fun emit(value: List<DBAccount>) =
            if (value.isEmpty()) {
                // No accounts means a null emission and no requests.
                collector.emit(null)
            } else {
                model.let { listVM ->
                    val accountsCount = value.count()
                    val repository = listVM.repository
                    // Read once per emission, before any fetch.
                    val existingEventIds = repository.db.withTransaction(EventRowsQuery(repository)).map(PrireRoEvent::appEIDPID)
                    val invitationRows = mutableListOf<EventRowInfo>()
                    val categories = mutableListOf<InvitationResponse.Category>()

                    value.forEach { account ->
                        val invitations = loadInvitation(listVM, account)
                        if (null != invitations) {
                            // INSTALL_INVITATION is posted only on activation with exactly one
                            // account holding exactly one invitation, with an empty code when
                            // actcode is null. It goes out with postValue because this runs on
                            // bgDispatcher.
                            if (listVM.fromActivation && 1 == accountsCount && 1 == invitations.invitations.count()) {
                                val actcode: String = invitations.invitations.first().actcode ?: ""
                                listVM.actions.postValue(EventListAction(EventListActionType.INSTALL_INVITATION, actcode))
                            }

                            // Categories are kept even when all of the account's invitations are
                            // filtered out; an account whose fetch failed adds nothing.
                            categories.addAll(invitations.categories)
                            // An invitation with eid 5 and pid 2 is skipped when a stored event
                            // has appEIDPID "5-2".
                            invitations.invitations
                                    .filterNot { "${it.eid}-${it.pid}" in existingEventIds }
                                    .let { invList ->
                                        invitationRows.addAll(invList.map(EventRowMapper::fromInvitation))
                                    }
                        }
                    }
                    collector.emit(EventRowsData(invitationRows, categories))
                }
            }

}
