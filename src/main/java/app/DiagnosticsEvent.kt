package app

import com.prirero.android.ui.diagnostics.Destination

/**
 * One-shot events of the diagnostics screen, sent from [DiagnosticsViewModel] to its screen.
 */
internal sealed class DiagnosticsEvent

/** A message for the user. */
internal data class MessageEvent(val message: String) : DiagnosticsEvent()

/** Opens another screen. */
internal data class NavigateEvent(val destination: Destination) : DiagnosticsEvent()

/** A new DeviceStatus document is asked for. */
internal object DeviceStatusDocRequested : DiagnosticsEvent()
