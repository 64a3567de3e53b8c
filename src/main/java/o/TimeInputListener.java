/*
 * Keeps timeModel.selection and two checkable views in step through setMode, switching between
 * mode 10 and mode 12. The IME next action or a second typed digit moves to mode 12; delete on an
 * empty field in mode 12 returns to mode 10. Unhandled events return false.
 */
package o;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.timepicker.TimeModel;

final class TimeInputListener implements TextView.OnEditorActionListener, View.OnKeyListener {
    final CheckableInputView clockButton;
    final CheckableInputView keyboardButton;
    private final TimeModel timeModel;
    /**
     * Guards onKey against reentry: a call arriving while another is in progress returns false
     * untouched.
     */
    private boolean isUpdating = false;

    TimeInputListener(CheckableInputView clockButton, CheckableInputView keyboardButton, TimeModel timeModel) {
        this.clockButton = clockButton;
        this.keyboardButton = keyboardButton;
        this.timeModel = timeModel;
    }

    /**
     * Mode 12 checks keyboardButton only, mode 10 checks clockButton only; any other value
     * unchecks both.
     */
    private void setMode(int mode) {
        this.keyboardButton.setChecked(mode == 12);
        this.clockButton.setChecked(mode == 10);
        this.timeModel.selection = mode;
    }

    // Action 5 is EditorInfo.IME_ACTION_NEXT.
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = actionId == 5;
        if (handled) {
            setMode(12);
        }
        return handled;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (this.isUpdating) {
            return false;
        }
        this.isUpdating = true;
        EditText editText = (EditText) view;
        // The branch depends on timeModel.selection, not on which field sent the key. Example:
        // selection 10, the field holds "15" with the cursor at 2 after typing 5; the key-up gives
        // handled, so mode 12.
        if (this.timeModel.selection != 12) {
            Editable text = editText.getText();
            // A digit key (7..16) released after the second character moves on to mode 12.
            boolean handled = text != null && keyCode >= 7 && keyCode <= 16 && keyEvent.getAction() == 1 && editText.getSelectionStart() == 2 && text.length() == 2;
            if (handled) {
                setMode(12);
            }
            this.isUpdating = false;
            return handled;
        }
        // Delete (67) pressed on an empty field goes back to mode 10.
        boolean deleteHandled = keyCode == 67 && keyEvent.getAction() == 0 && TextUtils.isEmpty(editText.getText());
        if (deleteHandled) {
            setMode(10);
        }
        this.isUpdating = false;
        return deleteHandled;
    }
}
