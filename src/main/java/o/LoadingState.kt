/*
 * Abstract state over laid-out items that reports start and end offsets, item info and count, and
 * movement checks, and picks a target index from a velocity, a Float decay spec and a distance
 * limit.
 */
package o

import androidx.compose.animation.core.DecayAnimationSpec as ValueSpec
import o.SnapperLayoutItemInfo as ItemInfo

abstract class LoadingState {

    abstract fun startOffset(): Int

    abstract fun distanceToIndex(index: Int): Int

    abstract fun endOffset(): Int

    abstract fun canMoveBackward(): Boolean

    abstract fun currentItem(): ItemInfo

    abstract fun itemCount(): Int

    abstract fun targetIndex(velocity: Float, spec: ValueSpec<Float>, maxDistance: Float): Int

    abstract fun canMoveForward(): Boolean
}
