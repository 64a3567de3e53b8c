package com.prirero.android.fragments.sync

import app.AppDependencies
import app.EventActivationUseCase
import com.prirero.android.domain.data.model.PrireRoEvent
import common.Logger
import common.TranslationHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one event install for the sync screen: activation by code (with the invitation check for
 * invitations), then stores the event and hands it to the activity, which makes it the active one and shows its home.
 */
class SyncCoordinator {

    private val syncing = AtomicBoolean(false)

    /** Marks a sync as started; EventActivationUseCase calls it before it activates. */
    fun prepare() {
        syncing.set(true)
    }

    val isSyncing: Boolean
        get() = syncing.get()

    fun sync(fragment: SyncFragment, scope: CoroutineScope) {
        val code = fragment.activationCode
        val params = fragment.params
        scope.launch {
            try {
                EventActivationUseCase().activate(
                        code = code,
                        paxField = fragment.paxField,
                        paxValue = fragment.paxValue,
                        checkInvitations = params.isInvitation,
                        openAfterActivation = true,
                        silent = false,
                        onError = { error, httpCode ->
                            Logger.error("SyncCoordinator", "sync of $code failed ($httpCode)", error)
                            scope.launch(Dispatchers.Main) { fragment.showError(errorText(httpCode)) }
                        },
                        onEvent = { event -> scope.launch(Dispatchers.Main) { open(fragment, event) } }
                )
            } catch (e: Exception) {
                Logger.error("SyncCoordinator", "sync of $code failed", e)
                withContext(Dispatchers.Main) { fragment.showError(errorText(null)) }
            } finally {
                syncing.set(false)
            }
        }
    }

    /** The installed event is stored (and registered for push), then opened by the activity (its texts and theme applied). */
    private suspend fun open(fragment: SyncFragment, event: PrireRoEvent) {
        AppDependencies.spanEventMapper.writeEvent(event)
        val activity = fragment.activity as? com.prirero.android.PrireRoActivity ?: return
        activity.onEventSynced(event)
    }

    private fun errorText(httpCode: Int?): String = TranslationHelper.getInstance().getString(
            if (httpCode == 401 || httpCode == 404) "activation.error.invalid_code" else "general.error")

    companion object {
        @JvmStatic
        val instance = SyncCoordinator()
    }
}
