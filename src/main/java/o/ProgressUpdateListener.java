/*
 * Copies each animation frame's value into the view's progress field and invalidates the view so
 * it redraws. The animator must produce Float values, or the cast fails.
 */
package o;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    private final ProgressView view;
    
    public ProgressUpdateListener(final ProgressView view) {
        this.view = view;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final ProgressView view = this.view;
        view.progress = (float)valueAnimator.getAnimatedValue();
        view.invalidate();
    }
}
