/*
 * Stand-in for PSPDFKit's focus animation listener of its floating label edit text (renamed o.FocusAnimatorListener in
 * the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.animation.ValueAnimator;

public final class FocusAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final FloatingLabelEditText editText;

    public FocusAnimatorListener(FloatingLabelEditText editText) {
        this.editText = editText;
    }

    /** Fades the focus colour in or out. */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        editText.animationProgress = (Float) animation.getAnimatedValue();
        editText.invalidate();
    }
}
