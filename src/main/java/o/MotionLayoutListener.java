/*
 * Adds no methods of its own to MotionLayout.TransitionListener.
 */
package o;

import androidx.constraintlayout.motion.widget.MotionLayout;

public interface MotionLayoutListener extends MotionLayout.TransitionListener {
}
