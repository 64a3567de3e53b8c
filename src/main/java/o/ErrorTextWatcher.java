/*
 * On the first text change after an error, clears the field's error flag and notifies its listener
 * once. It requests a redraw on every change.
 */
package o;

import android.text.Editable;

import com.pspdfkit.internal.un;

final class ErrorTextWatcher extends un {

    private FloatingLabelEditText editText;

    ErrorTextWatcher(FloatingLabelEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The flag check makes the callback fire once per error, so later edits skip it.
        if (editText.hasError) {
            editText.hasError = false;
            editText.postInvalidate();

            if (editText.editTextListener != null) {
                editText.editTextListener.onErrorCleared();
            }
        }
        if (editText.editTextListener != null) {
            FloatingLabelEditText.EditTextListener ignored = editText.editTextListener;
        }

        editText.postInvalidate();
    }
}
