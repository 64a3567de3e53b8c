/*
 * Activates an event from the function's parameters in one of two ways. An "actcode" parameter
 * navigates straight to the sync screen. When both "eid" and "pid" are present, a coroutine
 * fetches invitations for each stored Email or AccountLogin account. It collects top-level and
 * nested invitations into one list and navigates with the activation code of the first invitation
 * matching both ids. Both paths run if both sets of parameters are given, and each clears the host
 * activity's loading state before it navigates.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.models.Invitation
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import app.AppDependencies
import app.AppDependencies as AppGraph

/**
 *  Activate Event Function - activates by code, or by the matching invitation of the event
 */
class ActivateEventFunction : PrireRoFunction() {

    override fun execute(root: Fragment) {

        (parameters["actcode"] as? String)?.let { actCode ->
            hideLoading(root)
            activateEvent(root, actCode)
        }

        val eid = parameters["eid"] as? String
        val pid = parameters["pid"] as? String
        if (!eid.isNullOrEmpty() && !pid.isNullOrEmpty()) {
            AppGraph.scope.launch {
                val repository = AppDependencies.spanEventMapper
                // Takes one snapshot of the stored accounts from the observed flow and keeps only
                // the Email and AccountLogin types.
                val accounts = repository.db.prireRoDao().observeAccounts().distinctUntilChanged()
                        .first().filter { it.type in arrayOf(DBAccount.Type.Email, DBAccount.Type.AccountLogin) }
                val invitations: MutableList<Invitation> = mutableListOf()

                for (account in accounts) {
                    // Accounts are queried one at a time on the repository's dispatcher, and a
                    // non-success result is skipped without stopping the loop.
                    val result = withContext(repository.dispatcher) { repository.requestInvitations(account.token ?: "") }
                    if (result is NetworkResult.Success) {
                        val invitationResponse: InvitationResponse = result.data
                        val invitationFlattened: MutableList<Invitation> = mutableListOf()
                        invitationResponse.invitations.forEach {
                            if (it.invitations != null)
                                invitationFlattened.addAll(it.invitations)
                        }
                        // Both the top-level invitations and their nested children are added, so a
                        // match can come from either level.
                        invitations.addAll(invitationResponse.invitations)
                        invitations.addAll(invitationFlattened)
                    }
                }

                hideLoading(root)

                // If no invitation matches or the match has a null actcode, no navigation happens,
                // although loading has already been cleared.
                invitations
                        .firstOrNull { it.eid == eid && it.pid == pid }
                        ?.actcode?.let {
                            // The fragment may be detached while the requests run, so navigation
                            // is skipped unless it is still added.
                            if (root.isAdded) activateEvent(root, it)
                        }
            }
        }
    }

    /**
     * Builds sync-screen directions that mark the activation as coming from an invitation, then
     * navigates from root.
     */
    private fun activateEvent(root: Fragment, actcode: String) {
        val action = SyncFragment.directionFor(
                actcode,
                SyncParams.isAnInvitation(true),
                null
        )
        NavHostFragment.findNavController(root).navigate(action)
    }

    /**
     * Only PrireRoActivity has a loading state, and a detached fragment is skipped.
     */
    private fun hideLoading(root: Fragment) {
        root.activity?.let {
            if (it is PrireRoActivity) {
                it.setLoading(false)
            }
        }
    }
}
