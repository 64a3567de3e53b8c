package o

import androidx.compose.animation.core.DecayAnimationSpec

abstract class LoadingState {

    abstract fun startOffset(): Int

    abstract fun distanceToIndex(index: Int): Int

    abstract fun endOffset(): Int

    abstract fun canMoveBackward(): Boolean

    abstract fun currentItem(): SnapperLayoutItemInfo

    abstract fun itemCount(): Int

    /**
     * Returns an index derived from velocity, spec and maxDistance.
     */
    abstract fun targetIndex(velocity: Float, spec: DecayAnimationSpec<Float>, maxDistance: Float): Int

    abstract fun canMoveForward(): Boolean
}
