package o

/**
 * Holds two observable states that both start at [initialState], and an observable flag that starts as `false`.
 */
class StateHolder<S>(initialState: S) {
    @JvmField
    val prevState: BooleanState<S> = ComposeUtils.stateOf(initialState, null)

    @JvmField
    val currentState: BooleanState<S> = ComposeUtils.stateOf(initialState, null)

    /**
     * Starts as false and, unlike the two states above, is visible only within this module.
     */
    internal val softKeyboardRequestReleased: BooleanState<Boolean> = ComposeUtils.stateOf(false, null)
}
