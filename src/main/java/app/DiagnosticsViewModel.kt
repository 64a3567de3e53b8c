/*
 * Turns diagnostics screen actions into one-shot events for the UI and exposes the sections of a
 * diagnostics source as state. handle routes each action type to its handler. Value and toggle
 * changes are applied through the source and answered with an optional confirmation message or a
 * generic error. Commands become navigation, reload or document-creation events. The source is
 * reset once, when the view model is created.
 */
package app

import androidx.lifecycle.ViewModel as BaseViewModel
import androidx.lifecycle.viewModelScope
import com.prirero.android.ui.diagnostics.Destination
import com.prirero.android.ui.diagnostics.DiagnosticsKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import common.DiagnosticsSettingsSource as DefaultDiagnosticsRepository
import o.DiagnosticsSection
import o.DiagnosticsSource as DiagnosticsRepository

internal class DiagnosticsViewModel(
    private val source: DiagnosticsRepository = DefaultDiagnosticsRepository()
) : BaseViewModel() {

    /**
     * With no replay, events reach only collectors active at the time. The single extra slot lets
     * one tryEmit succeed while a collector is busy; a second tryEmit before it drains is dropped.
     */
    private val _events = MutableSharedFlow<DiagnosticsEvent>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val events = _events.asSharedFlow()

    val items: StateFlow<List<DiagnosticsSection>> = source.sections

    init { source.reset() }

    fun handle(link: DiagnosticsAction) {
        when(link) {
            is ValueAction -> handleValue(link)
            is CommandAction -> handleCommand(link)
            is ToggleAction -> handleToggle(link)
        }
    }

    private fun handleValue(link: ValueAction) {
        if(source.handle(link.key, link.value)) {
            messageFor(link.key)?.let { _events.tryEmit(MessageEvent(it)) }
        } else _events.tryEmit(MessageEvent("Unknown error"))
    }

    /**
     * Document creation emits both of its events from a coroutine with suspending emit, so a full
     * buffer cannot drop them and the message follows the request. The other branches use tryEmit.
     */
    private fun handleCommand(link: CommandAction) = when(val key = link.key) {
        DiagnosticsKey.ReloadNotifications -> _events.tryEmit(ReloadNotificationsEvent)
        DiagnosticsKey.CreateDeviceStatusDoc -> viewModelScope.launch {
            _events.emit(DeviceStatusDocRequested)
            messageFor(key)?.let { _events.emit(MessageEvent(it)) }
        }
        DiagnosticsKey.AppSettings -> _events.tryEmit(NavigateEvent(Destination.Settings))
        else -> _events.tryEmit(MessageEvent("Operation not supported"))
    }

    private fun handleToggle(link: ToggleAction) {
        if (source.handle(link.key, link.checked)) {
            messageFor(link.key)?.let { _events.tryEmit(MessageEvent(it)) }
        } else _events.tryEmit(MessageEvent("Unknown error"))
    }

    companion object {
        /**
         * Keys without an entry return null, so a successful change for them emits no event at
         * all.
         */
        private fun messageFor(key: DiagnosticsKey) = when(key) {
            DiagnosticsKey.CreateDeviceStatusDoc -> "Creating new DeviceStatus document..."
            DiagnosticsKey.EnableDebugging -> "Restart the app to see the changes"
            DiagnosticsKey.DisableAppLock -> "Please close the app to apply the changes"
            else -> null
        }
    }
}
