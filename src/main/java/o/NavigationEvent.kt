/*
 * Diagnostics intent that carries a navigation destination and has a shorter toString label.
 */
package o

import com.prirero.android.ui.diagnostics.Destination

data class NavigationEvent(val destination: Destination) : DiagnosticsIntent() {
    override fun toString(): String = "Navigation(destination=$destination)"
}
