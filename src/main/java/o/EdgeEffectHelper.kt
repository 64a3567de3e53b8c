/*
 * Chooses EdgeEffect creation and its pull, absorb, release and distance calls by API level, using
 * Api31Impl from 31 on and OverscrollEdgeEffect or plain EdgeEffect calls below.
 */
package o

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.EdgeEffect

/**
 * Helpers for [EdgeEffect] behaviour that differs across API levels.
 */
object EdgeEffectHelper {
    @Suppress("DEPRECATION")
    fun create(context: Context, attrs: AttributeSet?): EdgeEffect {
        return if (Build.VERSION.SDK_INT >= 31) {
            Api31Impl.create(context, attrs)
        } else {
            OverscrollEdgeEffect(context)
        }
    }

    fun pull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            Api31Impl.pull(edgeEffect, deltaDistance, displacement)
        } else {
            // Below 31 the whole delta is reported back as consumed.
            edgeEffect.onPull(deltaDistance, displacement)
            deltaDistance
        }
    }

    fun absorb(edgeEffect: EdgeEffect, velocity: Int) {
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect.onAbsorb(velocity)
        } else if (edgeEffect.isFinished) {
            edgeEffect.onAbsorb(velocity)
        }
    }

    fun release(edgeEffect: EdgeEffect, overscrollVelocity: Float) {
        // Only OverscrollEdgeEffect receives the release velocity; other effects ignore it.
        when (edgeEffect) {
            is OverscrollEdgeEffect -> edgeEffect.release(overscrollVelocity)
            else -> edgeEffect.onRelease()
        }
    }

    /**
     * Below 31 this always reports 0.
     */
    fun getDistance(edgeEffect: EdgeEffect): Float =
        when {
            Build.VERSION.SDK_INT >= 31 -> Api31Impl.getDistance(edgeEffect)
            else -> 0.0f
        }
}
