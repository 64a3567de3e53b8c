/*
 * Turns a boolean into an animation handle. True registers a hold at the tracked state's start
 * time in its controller's registry and returns its handle; false returns an empty handle. The
 * companion wraps a modifier in a composed size animation with a default spec and no listener.
 */
package o

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzef

class StateChildAnimator : ChildAnimator, zzef {

    override fun animate(value: Any?): AnimationHandle {
        val accessor = state
        // The value must be a Boolean, and when it is true the state must be set, or a cast or
        // null error is thrown.
        if (value as Boolean) {
            val startTime = accessor!!.startTime
            val hold = AnimationTracking.Hold(startTime, StateRelease.Action(accessor))
            accessor.controller.registry.holds.add(hold)
            return hold.handle
        }
        return AnimationHandles.empty(null)
    }

    @JvmField
    var state: AnimationTracking.TrackedState? = null

    internal constructor()

    companion object {
        @JvmStatic
        fun wrap(modifier: CardModifier): CardModifier {
            val top = AnimationSpecs.init(0.0f, 0.0f, null, 7) as TopPadding<Geometry>
            return ModifierFactory.composed(
                modifier,
                if (InspectorInfoSupport.isEnabled()) AnimationSetup(top, null) else InspectorInfoSupport.noInfo(),
                AnimationComposer(null, top)
            )
        }
    }

    constructor(state: AnimationTracking.TrackedState) {
        this.state = state
    }
}
