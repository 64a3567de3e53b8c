package o

import kotlinx.coroutines.CompletableDeferred

/**
 * A pending torch change: the torch state asked for, and the deferred completed once a capture
 * result shows the torch in that state.
 */
class FlashModeState {
    @JvmField
    var expectedFlashOn: Boolean = false

    @JvmField
    var callback: CompletableDeferred<Void?>? = null
}
