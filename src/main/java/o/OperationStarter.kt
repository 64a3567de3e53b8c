/*
 * Starts operations through an InsetsDispatcher while remembering the latest one, and builds
 * reveal animators for a RevealableView. start passes the owner, target and both callbacks to
 * dispatch, then wraps this starter and the dispatcher in a StartedOperation stored in pending.
 * createRevealAnimator animates the view's reveal state toward the given center and radius, and on
 * API 21 and later also runs a native circular reveal.
 */
package o

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.view.View
import android.view.ViewAnimationUtils
import java.util.concurrent.atomic.AtomicReference

class OperationStarter(@JvmField val dispatcher: InsetsDispatcher) {
    /**
     * Holds the most recently started operation; each start call replaces it, and nothing here
     * clears it.
     */
    @JvmField
    val pending = AtomicReference<StartedOperation?>(null)

    fun start(
        owner: OperationOwner,
        target: OperationTarget,
        onItems: (List<OperationItem>) -> Unit,
        onEvent: (OperationEvent) -> Unit
    ): StartedOperation {
        dispatcher.dispatch(owner, target, onItems, onEvent)
        val operation = StartedOperation(this, dispatcher)
        // pending is set only after dispatch returns, so any callback run synchronously inside
        // dispatch still sees the previous value.
        pending.set(operation)
        return operation
    }

    companion object {
        @JvmStatic
        fun createRevealAnimator(
            revealable: RevealableView,
            centerX: Float,
            centerY: Float,
            radius: Float
        ): Animator {
            var animator: Animator = ObjectAnimator.ofObject(
                revealable,
                RevealableView.RevealProperty.REVEAL,
                RevealableView.RevealEvaluator.REVEAL,
                RevealableView.RevealState(centerX, centerY, radius)
            )

            // On API 21+ the property animation runs together with a native circular reveal.
            if (Build.VERSION.SDK_INT >= 21) {
                // The native reveal starts from the view's current reveal radius, so
                // currentReveal() must be non-null, otherwise checkNotNull throws
                // IllegalStateException.
                val revealRadius = checkNotNull(revealable.currentReveal()) {
                    "Caller must set a non-null RevealInfo before calling this."
                }.radius
                // toInt truncates the center toward zero, e.g. 12.9 becomes 12, while the property
                // animation keeps the float center.
                val reveal = ViewAnimationUtils.createCircularReveal(
                    revealable as View,
                    centerX.toInt(),
                    centerY.toInt(),
                    revealRadius,
                    radius
                )
                val animatorSet = AnimatorSet()
                // Both animators start together, and the set replaces the property animator so
                // callers always receive a single Animator.
                animatorSet.playTogether(animator, reveal)
                animator = animatorSet
            }
            return animator
        }
    }
}
