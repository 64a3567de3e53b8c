/*
 * Animates the floating hint up when the field gains text and back down when it empties. It checks
 * and flips the field's hintFloated flag, so the animator runs only on those transitions.
 */
package o;

import android.text.Editable;

import com.pspdfkit.internal.un;

final class HintTextWatcher extends un {

    private FloatingLabelEditText editText;

    HintTextWatcher(FloatingLabelEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            // Text cleared, animate the floating hint back.
            if (editText.hintFloated) {
                editText.hintFloated = false;
                editText.getHintAnimator().reverse();
            }
        } else {
            // Text entered, animate the floating hint in.
            if (!editText.hintFloated) {
                editText.hintFloated = true;
                editText.getHintAnimator().start();
            }
        }
    }
}
