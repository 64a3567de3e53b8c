/*
 * Empties the owner's input field whenever the watched view loses focus; gaining focus leaves the
 * text unchanged.
 */
package o;

import android.view.View;

public final class ClearOnFocusLostListener implements View.OnFocusChangeListener {
    private ClientWidth owner;

    public ClearOnFocusLostListener(ClientWidth owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (!z) {
            this.owner.views.inputField.setText("");
        }
    }
}
