/*
 * Backs the event list screen. It exposes the stored accounts and events and builds the list rows
 * by combining stored events, minus the current one, with invitations fetched for each account.
 * The row pipeline runs through EventRowsFlow, ExcludeCurrentEventFlow and InvitationRowsFlow,
 * whose collectors call back into this model for its repository, fromActivation, actions and
 * loadInvitation. Clicks become actions for the fragment, and invitation failures become errors; a
 * 401 also deletes the account.
 */
package com.prirero.android.eventlist

import core.EventRepository

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.room.withTransaction
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.data.EventListActionType
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.result.NetworkResult
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import common.AbstractSavedStateFactory
import androidx.lifecycle.SavedStateHandle
import androidx.profileinstaller.ProfileInstaller
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import app.AppDependencies
import o.DistinctValueObserver
import common.EmailInvitationQuery
import common.logError
import o.LogGenerator
import o.EventQuery
import o.LogsFeature as EventRowsData
import o.TplError
import common.TplInvitationQuery
import app.SingleLiveEvent as EventChannel
import o.LogGenerator as EventListAction

class EventListViewModel(handle: SavedStateHandle, internal val repository: EventRepository = AppDependencies.spanEventMapper, bgDispatcher: CoroutineDispatcher = Dispatchers.IO) : ViewModel() {

    /**
     * Status names match case-insensitively, and a null or unrecognised string yields PAST rather
     * than UNKNOWN, so "upcoming" gives UPCOMING and "later" gives PAST.
     */
    enum class EventTimeStatus(internal val statusString: String) {
        SELECTED("SELECTED"),
        TESTING("TESTING"),
        CURRENT("CURRENT"),
        UPCOMING("UPCOMING"),
        PAST("PAST"),
        UNKNOWN("UNKNOWN");

        companion object {
            fun fromString(statusString: String?): EventTimeStatus {
                return values().firstOrNull { it.statusString.equals(statusString, true) } ?: PAST
            }
        }
    }

    /**
     * False when the saved state has no such entry; InvitationRowsCollector reads it to decide
     * whether a lone invitation is installed at once.
     */
    internal val fromActivation = handle.get<Boolean>("EventListFragment#fromActivation") ?: false
    internal val actions = EventChannel<EventListAction>()
    internal val errors = EventChannel<TplError>()

    // Forwards the selected event from the database through a mediator
    internal val selectedEvent: LiveData<PrireRoEvent?> = MediatorLiveData<PrireRoEvent?>().apply {
        addSource(repository.db.prireRoDao().observeActiveEvent(), DistinctValueObserver(this))
    }

    val accounts = repository.db.prireRoDao().observeAccounts()
            .distinctUntilChanged()
            .asLiveData()

    val events = repository.db.prireRoDao().observeEvents()
            .distinctUntilChanged()
            .asLiveData()

    /**
     * Each side runs on bgDispatcher, and combine waits for both, then re-emits whenever either
     * changes. Event rows come first, then invitation rows, so 2 events and 3 invitations give 5
     * rows. Categories come only from invitations, because the event side always sends none. The
     * value is null only when there are no events and no accounts.
     */
    internal val eventRows = combine(
            repository.db.prireRoDao().observeEvents()
                    .distinctUntilChanged()
                    .let(::EventRowsFlow)
                    .let { ExcludeCurrentEventFlow(it, this) }
                    .flowOn(bgDispatcher),
            repository.db.prireRoDao().observeAccounts()
                    .distinctUntilChanged()
                    .let { InvitationRowsFlow(it, this) }
                    .flowOn(bgDispatcher)) { events, invitations ->

        if (invitations != null || events != null)
            EventRowsData(
                    eventsRowInfo = events?.eventsRowInfo.orEmpty() + invitations?.eventsRowInfo.orEmpty(),
                    categories = events?.categories.orEmpty() + invitations?.categories.orEmpty())
        else null
    }.asLiveData()

    class ViewModelFactory(owner: SavedStateOwner, defaultArgs: Bundle?)
        : AbstractSavedStateFactory(owner, defaultArgs) {

        // Ignores key and modelClass and always builds an EventListViewModel with the default
        // repository and dispatcher, so it only serves requests for that class.
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return EventListViewModel(handle) as T
        }
    }

    /**
     * When run, writes the app's profile through ProfileInstaller using the context held in its
     * mutable field.
     */
    class ProfileInstallRunnable(@JvmField var context: Context): Runnable {
        override fun run() {
            ProfileInstaller.writeProfile(context)
        }
    }


    /**
     * With no current event from EventQuery the activity finishes; otherwise the list navigates
     * up, first emptying the parent back stack when it was opened from the event lock.
     */
    fun handleOnBackPressed(fragment: EventListFragment) {
        viewModelScope.launch {
            val navController = fragment.findNavController()
            // Missing arguments count as not opened from the event lock.
            val isOpenFromEventLock = fragment.arguments?.getBoolean("openEventListFromEventLock", false)
                    ?: false

            if (repository.db.withTransaction(EventQuery(repository)) == null) {
                fragment.requireActivity().finishAfterTransition()
            } else {
                if (isOpenFromEventLock) {
                    clearBackStack(fragment.parentFragmentManager)
                }
                navController.navigateUp()
            }
        }
    }

    fun selectEvent(event: PrireRoEvent, fromActivation: Boolean) {
        // Picking the already selected event pops the list, unless the call comes from activation,
        // which always sends SWITCH_EVENT.
        if (isSelected(event) && !fromActivation) {
            actions.setValue(LogGenerator(EventListActionType.POP_FRAGMENT, event))
        } else {
            actions.setValue(LogGenerator(EventListActionType.SWITCH_EVENT, event))
        }
    }

    private fun isSelected(event: PrireRoEvent): Boolean {
        // The selected event may not have been set yet
        return AppDependencies.spanEventMapper.isEventSet &&
                AppDependencies.spanEventMapper.event == event
    }

    fun removeEventClicked(event: PrireRoEvent) {
        viewModelScope.launch {
            repository.removeEvent(event)
            // The toolbar action is sent only after removeEvent returns, and it carries no
            // payload.
            actions.setValue(LogGenerator(EventListActionType.CLEAR_TOOLBAR_NAVIGATION, null))
        }
    }

    /** The accounts dialog's removal: the account and the invitations it brought go (AccountRemover), also when the list closes meanwhile. */
    fun removeAccountClicked(account: DBAccount) {
        repository.scope.launch { AccountRemover(this@EventListViewModel, account).run() }
    }

    /**
     * Runs EmailInvitationQuery on the app-wide spanEventMapper's dispatcher, using the account
     * token or an empty token when there is none. Success returns its data; an error reports its
     * HTTP code (0 when absent) and logs the exception; an error or any other result gives null.
     */
    private suspend fun loadEmailInvitation(account: DBAccount): InvitationResponse? {
        return when (val result = AppDependencies.spanEventMapper.let { repository ->
            withContext(repository.dispatcher, EmailInvitationQuery(account.token.orEmpty(), repository))
        }) {
            is NetworkResult.Success ->  result.data
            is NetworkResult.Error -> {
                handleInvitationError(account, result.httpCode?.toInt() ?: 0)
                result.exception.logError()

                null
            }
            else -> null
        }
    }

    /**
     * Handled the same way as loadEmailInvitation, but the query takes the account's endpoint
     * (empty when absent) and its credentials.
     */
    private suspend fun loadTplInvitation(account: DBAccount): InvitationResponse? {
        return when (val result = AppDependencies.spanEventMapper.let { repository ->
            withContext(repository.dispatcher, TplInvitationQuery(repository, account.endpoint.orEmpty(), account.credentials))
        }) {
            is NetworkResult.Success ->  result.data

            is NetworkResult.Error -> {
                handleInvitationError(account, result.httpCode?.toInt() ?: 0)
                result.exception.logError()

                null
            }
            else -> null
        }
    }

    /**
     * Only 401 removes the account, since its credentials are no longer accepted. Any other code,
     * including 0, only shows the failure. Each is set on the main thread on its own: two posted
     * (postValue) before it runs would show only the last.
     */
    private fun handleInvitationError(account: DBAccount, httpCode: Int) {
        if (httpCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            viewModelScope.launch { errors.value = TplError(1700, "account.tpl.unauthorized") }
            viewModelScope.launch { repository.deleteAccount(account) }
        } else {
            viewModelScope.launch { errors.value = TplError(1703, "account.tpl.invitations_failed") }
        }
    }

    companion object {
        /**
         * Reads spanEventMapper.event directly, without the isEventSet check that isSelected
         * makes.
         */
        fun currentSelectedEvent() = AppDependencies.spanEventMapper.event
        /**
         * A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the stack.
         */
        fun clearBackStack(fragmentManager: FragmentManager) =
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        /**
         * Passes fromActivation as false, so tapping the selected event pops the list.
         */
        fun selectEvent(listModel: EventListViewModel, event: PrireRoEvent) = listModel.selectEvent(event, false)
        /**
         * Email and AccountLogin accounts fetch with their token, and ThirdPartyClient accounts
         * with endpoint and credentials. Any other type returns null without a request, and both
         * callers then skip that account.
         */
        suspend fun loadInvitation(listModel: EventListViewModel, account: DBAccount) =
                when (account.type) {
                    DBAccount.Type.Email, DBAccount.Type.AccountLogin -> listModel.loadEmailInvitation(account)
                    DBAccount.Type.ThirdPartyClient -> listModel.loadTplInvitation(account)
                    else -> null
                }
    }
}
