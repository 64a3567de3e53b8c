/*
 * Builds translation animations for a view and lets a cancelled one be resumed later.
 * createAnimator works out the start translation, possibly from an absolute x,y array stored under
 * the transition_position tag of the target view, and attaches a TransitionPositionListener. When
 * the animator is cancelled, that listener writes the view's absolute position back into the same
 * tag, so the next createAnimator call on that target starts from there. On pause and at
 * transition end, it puts back the translation the view had before the animation.
 */
package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.os.Build
import android.view.View
import com.honda.hondaevents.R

public class DockedPosition(
    private val isDocked: Boolean,
    public val left: Int,
    private val width: Int,
    public val height: Int,
) {
    public companion object {
        /**
         * Creates a translation animator for [setInFullscreen], starting from the position saved on the
         * target view's tag when an earlier animation was cancelled. Returns null when start and end match.
         */
        @JvmStatic
        internal fun createAnimator(
            setInFullscreen: View,
            top: TransitionTarget,
            xTo: Int,
            yTo: Int,
            interactive: Float,
            isActionBarOverlay: Float,
            supplemental: Float,
            filter: Float,
            topLeft: TimeInterpolator,
            events: TransitionQueue
        ): Animator? {
            // This is the translation before any change. It converts a saved absolute position
            // into a translation, and it becomes the value the listener restores.
            val posShadow = setInFullscreen.translationX
            val displayName = setInFullscreen.translationY
            // A non-null tag holds an absolute position saved by an earlier cancelled animation.
            val scaleX = top.view.getTag(R.id.transition_position) as IntArray?
            var sx = interactive
            var to = isActionBarOverlay
            // A saved position overrides the supplied start values. For example, saved x 40, xTo
            // 100 and current translationX 0 give a start of -60.
            if (scaleX != null) {
                sx = scaleX[0] - xTo + posShadow
                to = scaleX[1] - yTo + displayName
            }
            // This is the start offset relative to the current translation, rounded. Added to
            // xTo/yTo it gives the absolute start position, 40 in the example above.
            val roundTo = Math.round(sx - posShadow)
            val roundDp = Math.round(to - displayName)
            // The translation is applied before the listener is built, because the listener's
            // constructor reads it to compute its offsets.
            setInFullscreen.translationX = sx
            setInFullscreen.translationY = to
            if (sx == supplemental && to == filter) {
                return null
            }
            val translationX =
                ObjectAnimator.ofPropertyValuesHolder(setInFullscreen, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, sx, supplemental), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, to, filter))
            val transitionPositionListener = TransitionPositionListener(setInFullscreen, top.view, xTo + roundTo, yTo + roundDp, posShadow, displayName)
            events.add(transitionPositionListener)
            translationX.addListener(transitionPositionListener)
            // Pause listeners require API 19.
            if (Build.VERSION.SDK_INT >= 19)
                translationX.addPauseListener(transitionPositionListener)
            translationX.interpolator = topLeft
            return translationX
        }
    }

    internal class TransitionPositionListener(
        private val setInFullscreen: View,
        private val top: View,
        left: Int,
        width: Int,
        interactive: Float,
        isActionBarOverlay: Float
    ) : AnimatorListenerAdapter(), TransitionQueue.Listener {
        /**
         * The array is taken from the tag and the tag is cleared in init, so a saved position is
         * read only once. The same array is refilled on cancel.
         */
        private var tagPosition: IntArray?
        private val mOffsetX: Int
        private val mOffsetY: Int
        /**
         * This holds the translation the view had before createAnimator changed it, not the
         * animation's end value.
         */
        private val mFinalX: Float
        private val mFinalY: Float
        private var posShadow = 0f
        private var displayName = 0f

        init {
            mOffsetX = left - Math.round(setInFullscreen.translationX)
            mOffsetY = width - Math.round(setInFullscreen.translationY)
            mFinalX = interactive
            mFinalY = isActionBarOverlay
            tagPosition = top.getTag(R.id.transition_position) as IntArray?
            if (tagPosition != null) {
                top.setTag(R.id.transition_position, null)
            }
        }

        /**
         * Stores the absolute position reached. For example, mOffsetX 100 plus translationX -30
         * gives 70, ready for the next createAnimator on the same target.
         */
        public override fun onAnimationCancel(animation: Animator) {
            var position = tagPosition
            if (position == null) {
                position = IntArray(2)
                tagPosition = position
            }
            position[0] = Math.round(mOffsetX + setInFullscreen.translationX)
            position[1] = Math.round(mOffsetY + setInFullscreen.translationY)
            top.setTag(R.id.transition_position, position)
        }

        /**
         * Keeps the current translation for resume and shows the pre-animation translation while
         * paused.
         */
        public override fun onAnimationPause(animation: Animator) {
            posShadow = setInFullscreen.translationX
            displayName = setInFullscreen.translationY
            setInFullscreen.translationX = mFinalX
            setInFullscreen.translationY = mFinalY
        }

        public override fun onAnimationResume(animation: Animator) {
            setInFullscreen.translationX = posShadow
            setInFullscreen.translationY = displayName
        }

        public override fun onTransitionStart() {}

        public override fun onTransitionQueued(transition: TransitionQueue) {}

        public override fun onTransitionDestroy() {}

        /**
         * Restores the pre-animation translation and unregisters from the queue it was added to in
         * createAnimator.
         */
        public override fun onTransitionEnd(transition: TransitionQueue) {
            setInFullscreen.translationX = mFinalX
            setInFullscreen.translationY = mFinalY
            transition.remove(this)
        }

        public override fun onTransitionReset() {}
    }
}
