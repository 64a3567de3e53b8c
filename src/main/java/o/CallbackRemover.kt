/*
 * Disposal handle that unregisters a back-press callback when a Compose effect ends.
 */
package o

import androidx.compose.runtime.DisposableEffectResult

class CallbackRemover(private val callback: GatedActionCallback) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
