/*
 * Publishes diagnostics sections as observable state, takes keyed values through handle, and
 * resets.
 */
package o

import com.prirero.android.ui.diagnostics.DiagnosticsKey
import kotlinx.coroutines.flow.StateFlow

interface DiagnosticsSource {
    val sections: StateFlow<List<DiagnosticsSection>>

    fun handle(key: DiagnosticsKey, value: Any): Boolean

    fun reset()
}
