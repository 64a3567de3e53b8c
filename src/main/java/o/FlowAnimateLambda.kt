/*
 * Snaps the animated pull offset straight to its current value plus delta, without animating.
 */
package o

class FlowAnimateLambda(private val info: PullRefreshState,private val delta : Float) {
    suspend operator fun invoke() {
        info.animatable.snapTo(((info.animatable.animationState.valueState as ValueState).currentValue() as Number).toFloat() + delta)
    }
}
