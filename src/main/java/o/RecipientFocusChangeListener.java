package o;

import android.view.View;

import app.NewMessageFragmentView;

/**
 * Clears the recipient search text that was typed but not picked once the recipients field loses
 * focus (as ClearOnFocusLostListener does for its field).
 */
public final class RecipientFocusChangeListener implements View.OnFocusChangeListener {
    private final NewMessageFragmentView view;

    public RecipientFocusChangeListener(NewMessageFragmentView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            view.holder.input.setText("");
        }
    }
}
