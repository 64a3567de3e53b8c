/*
 * Animates a layout's reported size toward its child's measured size. On each measure the child is
 * measured, its size is packed into a long, and that value is compared with the running
 * animation's target; a change launches a new animation in the given scope. The layout then
 * reports the animation's current value and places the child at the origin. onUpdate receives the
 * start and end sizes once an animation finishes.
 */
package o

import androidx.compose.animation.core.AnimationEndReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StreamState(animationSpec: WebMElement<Geometry>, scope: CoroutineScope) : LayoutModifierBase() {
    /**
     * Null until the first measure, then reused across measures so the animation keeps its state.
     */
    private var animData: AnimData? = null

    private val scope: CoroutineScope
    val animationSpec: WebMElement<Geometry>
    var onUpdate: ((Geometry, Geometry) -> Unit)? = null

    init {
        this.scope = scope
        this.animationSpec = animationSpec
    }

    override fun measure(measurable: SheetMeasureContext, scope: SheetLayoutScope, constraints: Long): LayoutResult {
        val placeable = scope.placeable(constraints)
        // Width goes into the high 32 bits, height into the low 32 bits.
        val current = Geometry.pack((placeable.height.toLong() and 0xffffffffL) or (placeable.width.toLong() shl 32))
        val previous: AnimData? = this.animData
        if (previous != null) {
            val target = previous.anim.target as AnimationHolder<Geometry>
            if (!Geometry.equalsPacked(current, target.value().packed)) {
                // Records the size the animation has reached so far, which onUpdate later reports
                // as the start size.
                previous.startSize = (previous.anim.state.valueState as AnimationHolder<Geometry>).value().packed
                this.scope.launch {
                    val result = previous.anim.animate(Geometry.unpack(current), animationSpec)
                    // onUpdate runs only when the animation reaches its target; any other end
                    // reason skips it.
                    if (result.endReason === AnimationEndReason.Finished) {
                        onUpdate?.invoke(
                            Geometry.unpack(previous.startSize),
                            (result.endState.valueState as AnimationHolder<Geometry>).value()
                        )
                    }
                }
            }
        }
        // On the first measure the animation starts at the child's own size, so nothing animates
        // until that size changes.
        val animData = previous ?: AnimData(
            AnimatedValue(
                Geometry.unpack(current),
                GeometryConverters.getVectorConverter(Geometry.Companion),
                // Packed 1 x 1 size.
                Geometry.unpack(Geometry.pack(4294967297L))
            ),
            current
        )
        this.animData = animData
        val valuePacked: Long = (animData.anim.state.valueState as AnimationHolder<Geometry>).value().packed
        val valueWidth: Int = Geometry.widthOf(valuePacked)
        val valueHeight: Int = Geometry.heightOf(valuePacked)
        // The reported size trails the child's until the animation ends, while the child keeps its
        // full measured size at 0, 0.
        return measurable.layout(valueWidth, valueHeight, emptyMap()) { layout: ContestTeamMonitorHelper.PlaceableRef ->
            ContestTeamMonitorHelper.PlaceableRef.place(
                layout, placeable, 0, 0, null
            )
        }
    }

    class AnimData(
        val anim: AnimatedValue<Geometry, SizeVector>,
        var startSize: Long // Packed value.
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnimData) return false
            if (anim != other.anim) return false
            if (!Geometry.equalsPacked(startSize, other.startSize)) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = anim.hashCode()
            result = 31 * result + Geometry.hashOf(startSize)
            return result
        }

        override fun toString(): String {
            return "AnimData(anim=$anim, startSize=${Geometry.toText(startSize)})"
        }
    }
}
