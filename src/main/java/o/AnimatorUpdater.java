package o;

import android.animation.ValueAnimator;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    private AnimatedView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        view.invalidate();
    }

    public AnimatorUpdater(AnimatedView view) {
        this.view = view;
    }
}
