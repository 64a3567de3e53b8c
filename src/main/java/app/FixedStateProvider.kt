/*
 * A StateProvider that returns the constructor's InternalState on every call.
 */
package app

internal class FixedStateProvider(private val state: InternalState) : StateProvider() {
    override fun state(): InternalState {
        return state
    }
}
