/*
 * Logs the user out of the loaded event. It saves the event, loads the event's accounts and
 * revokes every non-empty account token through a reader. Once all revokes have answered, it
 * clears the event's active flag, saves the event again and opens the event list with the whole
 * navigation graph removed from the back stack. The revoke results are merged into one callback,
 * so deactivation runs once whether the revokes succeed or fail.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.EventListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.AppDependencies
import common.Logger as AppLog
import o.UserInfoDeserializer as InvitationTokenRevoker
import o.UserInfoDeserializerApi
import core.EventRepository
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class LogoutFunction(
    private val repository: EventRepository = AppDependencies.spanEventMapper,
    private val scope: CoroutineScope = AppDependencies.scope
) : PrireRoFunction() {

    override fun execute(fragment: Fragment) {
        // With no loaded event nothing happens, since reading activeEvent would throw.
        if (repository.prireRoEvent != null) {
            scope.launch {
                val event = activeEvent
                repository.persistEvent(event)
                // A null actCode is looked up as an empty string rather than skipped.
                val accounts = repository.fetchAccounts(event.actCode ?: "")
                // This check is needed because revokeInvitationToken never calls its listener when
                // no account has a token: its counter starts at zero and is never decremented to
                // zero.
                if (accounts.any { !it.token.isNullOrEmpty() }) {
                    // revoke invitation
                    revokeInvitationToken(
                        accounts,
                        InvitationTokenRevoker(fragment.viewLifecycleOwner),
                        object : UserInfoDeserializerApi.Callback {
                            override fun onRevokeSuccess() {
                                revokeActivation(fragment, event)
                            }

                            override fun onRevokeError(errorCode: Int?) {
                                AppLog.log("Revoke invitation token error: $errorCode")
                                // A failed revoke is only logged, so the logout still goes on.
                                revokeActivation(fragment, event)
                            }
                        })
                } else {
                    revokeActivation(fragment, event)
                }
            }
        }
    }

    /**
     * Consecutive equal account lists are dropped, so collectors see only real changes.
     */
    fun getAccounts(): Flow<List<DBAccount>> {
        return repository.db.prireRoDao().observeAccounts().distinctUntilChanged()
    }

    fun revokeInvitationToken(
        allAccounts: List<DBAccount>,
        tokenRevoker: UserInfoDeserializerApi.Reader,
        listener: UserInfoDeserializerApi.Callback
    ) {
        // Every revoke reports to a shared callback that calls the given listener once, after the
        // last revoke has returned.
        val remaining = AtomicInteger(allAccounts.count { !it.token.isNullOrEmpty() })
        // Once set, this stays true: a single failed revoke makes the combined result an error,
        // even if the others succeed.
        val failed = AtomicBoolean(false)
        // When several revokes fail, only the code that arrived last reaches the listener.
        val lastError = AtomicReference<Int?>(null)
        fun finish() {
            // decrementAndGet is atomic, so exactly one callback sees zero even if the revokes
            // answer on different threads. For example, with 3 tokens the count goes 3 to 2 to 1
            // to 0, and only the third answer calls the listener.
            if (remaining.decrementAndGet() == 0) {
                if (failed.get()) listener.onRevokeError(lastError.get()) else listener.onRevokeSuccess()
            }
        }
        val shared = object : UserInfoDeserializerApi.Callback {
            override fun onRevokeSuccess() {
                finish()
            }

            override fun onRevokeError(errorCode: Int?) {
                lastError.set(errorCode)
                failed.set(true)
                finish()
            }
        }
        for (account in allAccounts) {
            if (!account.token.isNullOrEmpty()) {
                tokenRevoker.read(account, shared)
            }
        }
    }

    val activeEvent: PrireRoEvent
        get() = AppDependencies.spanEventMapper.prireRoEvent ?: throw UninitializedPropertyAccessException()

    fun showEventList(fragment: Fragment) {
        val navController = NavHostFragment.findNavController(fragment)

        val direction = EventListFragment.newDirections()
        // The parameters are copied into a LinkedHashMap because putSerializable needs a
        // Serializable map, and this type also keeps their order.
        getParameters()?.let { parameters ->
            direction.arguments.putSerializable("params", LinkedHashMap(parameters))
        }

        // clear the whole graph from the back stack before showing the event list
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true, false)
            .build()
        navController.navigate(
            direction,
            navOptions
        )
    }

    private fun revokeActivation(fragment: Fragment, activeEvent: PrireRoEvent) {
        // A new coroutine is started because this is also called from the revoke callbacks, which
        // run outside any coroutine.
        scope.launch {
            repository.invitationToken.set("")
            withContext(repository.dispatcher) {
                // Clearing the activation keeps the event installed, no longer the active one.
                activeEvent.activeEvent = false
                repository.persistEvent(activeEvent)
            }
            // Navigation waits until withContext returns, so the event list opens only after the
            // deactivated event has been saved.
            showEventList(fragment)
        }
    }
}
