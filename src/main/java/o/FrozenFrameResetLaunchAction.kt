package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FrozenFrameResetLaunchAction(
    private val frameState: FrozenFrameState,
    private val scope: CoroutineScope,
    private val handler: PayloadHandler,
    private val value: Int
) : () -> Unit {

    override fun invoke() {
        frameState.mediaMetadata.IconCompatParcelizer(false)
        frameState.selectionState.IconCompatParcelizer(false)
        scope.launch(
            block = FrozenFrameResetCoroutine(
                handler,
                value
            )
        )
    }
}
