/*
 * Stand-in for PSPDFKit's number input of an inspector (renamed app.NumberEditText, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

public class NumberEditText extends AppCompatEditText {
    public interface OnValueSetListener {
        void onValueSet(NumberEditText editText, int value);
    }

    /** The value shown before editing. */
    public int currentValue;

    public NumberEditText(Context context) {
        super(context);
    }

    /** The typed text's value, or the current value when it is no number. */
    public int parseValue(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return currentValue;
        }
    }
}
