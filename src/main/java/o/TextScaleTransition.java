/*
 * Transition that animates a TextView's uniform scale. It records scaleX in the start and end
 * scenes. When the two differ, it returns an animator that runs from start to end and drives a
 * TextScaleUpdateListener, which sets both scaleX and scaleY.
 */
package o;

import androidx.transition.TransitionValues;
import androidx.transition.Transition;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public final class TextScaleTransition extends Transition {
    @Override
    public final void captureStartValues(TransitionValues state) {
        captureValues(state);
    }

    @Override
    public final void captureEndValues(TransitionValues state) {
        captureValues(state);
    }

    private static void captureValues(TransitionValues state) {
        if(state.view instanceof TextView) {
            TextView textView = (TextView)state.view;
            // Only scaleX is stored; the listener writes the same value to both axes.
            state.values.put("android:textscale:scale", textView.getScaleX());
        }

    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startState, TransitionValues endState) {
        ValueAnimator animator = null;
        // Both scenes must hold a TextView; otherwise null is returned and nothing animates.
        if(startState != null && endState != null && startState.view instanceof TextView
                && endState.view instanceof TextView) {
            TextView textView = (TextView)endState.view;
            Map<String, Object> startValues = startState.values;
            Map<String, Object> endValues = endState.values;
            Object startScale = startValues.get("android:textscale:scale");
            float endValue = 1.0F;
            float startValue;
            if(startScale != null) {
                startValue = ((Float)startValues.get("android:textscale:scale")).floatValue();
            } else {
                // A missing value counts as scale 1, the same default used for the end value.
                startValue = 1.0F;
            }

            if(endValues.get("android:textscale:scale") != null) {
                endValue = ((Float)endValues.get("android:textscale:scale")).floatValue();
            }

            // Equal scales, such as 1.0 to 1.0, need no animation, so null is returned.
            if(startValue == endValue) {
                return null;
            }
            animator = ValueAnimator.ofFloat(startValue, endValue);
            // The end scene's view is the one animated.
            animator.addUpdateListener(new TextScaleUpdateListener(textView));
        }

        return animator;
    }
}
