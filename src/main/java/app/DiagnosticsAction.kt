package app

import com.prirero.android.ui.diagnostics.DiagnosticsKey

/** What the diagnostics screen asks of [DiagnosticsViewModel] for one of its rows. */
internal sealed class DiagnosticsAction(val key: DiagnosticsKey)

/** A row's new value (the DS URL chosen). */
internal class ValueAction(key: DiagnosticsKey, val value: Any) : DiagnosticsAction(key)

/** A tapped row's command. */
internal class CommandAction(key: DiagnosticsKey) : DiagnosticsAction(key)

/** A switched row. */
internal class ToggleAction(key: DiagnosticsKey, val checked: Boolean) : DiagnosticsAction(key)
