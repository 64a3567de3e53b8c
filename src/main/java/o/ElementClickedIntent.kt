/*
 * Carries the key of a diagnostics element that was clicked.
 */
package o

import com.prirero.android.ui.diagnostics.DiagnosticsKey

data class ElementClickedIntent(
    val key: DiagnosticsKey
) : DiagnosticsIntent()
