/*
 * Passes each frame of a ValueAnimator to the OrientationController given at construction, through
 * its setAnimatedValue.
 */
package o;

import android.animation.ValueAnimator;

final class OrientationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private OrientationController orientation;

    OrientationAnimatorListener(OrientationController GetOrientation) {
        this.orientation = GetOrientation;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires an animator that produces Integer values; any other value type throws
        // ClassCastException here.
        this.orientation.setAnimatedValue(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
