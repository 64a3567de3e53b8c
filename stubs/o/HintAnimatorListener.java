/*
 * Stand-in for PSPDFKit's hint animation listener of its floating label edit text (renamed o.HintAnimatorListener in
 * the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.animation.ValueAnimator;

public final class HintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final FloatingLabelEditText editText;

    public HintAnimatorListener(FloatingLabelEditText editText) {
        this.editText = editText;
    }

    /** Moves the hint between its resting and floating place. */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        editText.hintScale = (Float) animation.getAnimatedValue();
        editText.invalidate();
    }
}
