/*
 * Carries a diagnostics element's key and the boolean its toggle was set to.
 */
package o

import com.prirero.android.ui.diagnostics.DiagnosticsKey

data class ElementToggleIntent(
    val key: DiagnosticsKey,
    val toggleValue: Boolean
) : DiagnosticsIntent()
