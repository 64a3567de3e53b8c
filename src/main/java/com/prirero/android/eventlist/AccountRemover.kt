/*
 * Deletes an account, then fetches that account's invitations and removes the stored event for
 * each one, with one transaction per invitation.
 */
package com.prirero.android.eventlist

import androidx.room.withTransaction
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.EventListViewModel.Companion.loadInvitation
import common.RemoveInvitationQuery

class AccountRemover(private val model: EventListViewModel, private val account: DBAccount) {

    suspend fun run() {
        model.repository.deleteAccount(account)

        loadInvitation(model, account)?.invitations?.forEach { invitation ->
            val repository = model.repository
            // Event ids take the form eid-pid, the same form InvitationRowsCollector matches
            // against; eid 5 and pid 2 give "5-2".
            val eventId = "${invitation.eid}-${invitation.pid}"
            repository.db.withTransaction(RemoveInvitationQuery(repository, eventId))
        }
    }
}
