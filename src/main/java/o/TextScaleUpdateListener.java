/*
 * Applies each animated Float from a ValueAnimator to a TextView as both its horizontal and
 * vertical scale, so the text resizes evenly.
 */
package o;

import android.animation.ValueAnimator;
import android.widget.TextView;

final class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private TextView textView;

    TextScaleUpdateListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float scale = ((Float)animator.getAnimatedValue()).floatValue();
        this.textView.setScaleX(scale);
        this.textView.setScaleY(scale);
    }
}
