// Stand-in for the base of app/FixedStateProvider.kt (library type, not served): hands out a state.
package app

abstract class StateProvider {
    abstract fun state(): InternalState
}

/** The state a StateProvider hands out; FixedStateProvider uses none of its members. */
open class InternalState
