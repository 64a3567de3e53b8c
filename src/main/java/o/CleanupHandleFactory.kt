package o

// On dispose, an active ref that is still set is reported as reset and then cleared.
internal fun activeRefCleanup(
    activeRef: BooleanFlag<AnimationSignal.AnimationRef?>,
    commands: SignalChannels.ResetSink?
): (EffectSupport.Scope) -> Disposable = {
    object : Disposable {
        override fun dispose() {
            val parcelizer = activeRef.get()
            if (parcelizer != null) {
                // The reset is sent before the ref is cleared. The ref is still cleared when there
                // is no sink.
                commands?.accept(AnimationSignal.Reset(parcelizer))
                activeRef.set(null)
            }
        }
    }
}
