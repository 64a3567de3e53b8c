/*
 * Stand-in for PSPDFKit's pulse listener of the link highlight drawable (renamed o.GlowPulseListener in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.animation.ValueAnimator;

public final class GlowPulseListener implements ValueAnimator.AnimatorUpdateListener {
    private final GlowDrawable drawable;

    public GlowPulseListener(GlowDrawable drawable) {
        this.drawable = drawable;
    }

    /** Grows the highlight by the animated value. */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        drawable.insetPx = (Float) animation.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
