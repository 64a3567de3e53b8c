/*
 * Back-press callback that runs whatever action the Compose state holds at the moment back is
 * pressed.
 */
package o

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

class GatedActionCallback internal constructor(private val action: State<() -> Unit>, enabled: Boolean) :
    OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        action.value()
    }
}
