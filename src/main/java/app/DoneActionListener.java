package app;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pspdfkit.internal.ce;

public final class DoneActionListener implements TextView.OnEditorActionListener {
    private NumberEditText hosts;
    private NumberEditText.OnValueSetListener listener;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int value;
        NumberEditText editText = this.hosts;
        NumberEditText.OnValueSetListener valueListener = this.listener;
        // 6 is the "done" IME action
        if (actionId == 6) {
            ce.c(textView);
            if (valueListener != null) {
                Editable text = editText.getText();
                if (text == null) {
                    value = editText.currentValue;
                } else {
                    value = editText.parseValue(text.toString());
                }
                valueListener.onValueSet(editText, value);
            }
            editText.clearFocus();
            return true;
        }
        return false;
    }

    public DoneActionListener(NumberEditText editText, NumberEditText.OnValueSetListener valueListener) {
        this.hosts = editText;
        this.listener = valueListener;
    }
}
