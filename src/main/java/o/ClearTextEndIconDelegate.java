/*
 * Restores the end icon drawable kept in endIconDrawable and removes both click listeners when
 * this end icon mode is torn down.
 */
package o;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    public ClearTextEndIconDelegate(TextInputLayout textInputLayout, int i) {
        super(textInputLayout, i);
    }

    @Override
    public final void tearDown() {
        this.inputLayout.setEndIconDrawable(this.endIconDrawable);
        this.inputLayout.setEndIconOnClickListener(null);
        this.inputLayout.setEndIconOnLongClickListener(null);
    }
}
