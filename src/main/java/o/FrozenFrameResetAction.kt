package o

internal class FrozenFrameResetAction(
    private val frameState: FrozenFrameState
) : () -> Unit {

    override fun invoke() {
        frameState.mediaMetadata.IconCompatParcelizer(false)
    }
}
