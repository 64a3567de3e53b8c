package o

import androidx.compose.runtime.mutableStateOf

/**
 * Holds two observable states that both start at [initialState], and an observable flag that starts as `false`.
 */
class StateHolder<S>(initialState: S) {
    @JvmField
    val prevState: BooleanState<S> = mutableStateOf(initialState)

    @JvmField
    val currentState: BooleanState<S> = mutableStateOf(initialState)

    /**
     * Starts as false and, unlike the two states above, is visible only within this module.
     */
    internal val softKeyboardRequestReleased: BooleanState<Boolean> = mutableStateOf(false)
}
