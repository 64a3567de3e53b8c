/*
 * Makes a text field's end icon a show/hide toggle for password text. initialize() sets the icon,
 * registers this object as both layout listeners and masks fields with certain input types. When
 * an edit text is attached, the one-argument callback sets the icon's checked state and hooks a
 * text watcher that keeps that state in line with masking before each edit. A click swaps masking
 * on or off while keeping the cursor; the icon is checked when the text is shown unmasked.
 */
package app;

import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordEndIconHandler extends EndIconHandler implements TextInputLayout.IconCompatParcelizer, TextInputLayout.RemoteActionCompatParcelizer, View.OnClickListener {
    final TextWatcher textWatcher = new SimpleTextWatcher() {

        @Override // app.SimpleTextWatcher
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            CheckableImageButton checkableImageButton = PasswordEndIconHandler.this.endIconView;
            EditText editText = PasswordEndIconHandler.this.textInputLayout.MediaBrowserCompat$ItemReceiver;
            // Checked means the text is visible: it stays true when there is no edit text or its
            // transformation is not password masking.
            boolean checked = true;
            if (editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                checked = false;
            }
            checkableImageButton.setChecked(checked);
        }
    };
    private final TextInputLayout.IconCompatParcelizer iconListener = this;
    private final TextInputLayout.RemoteActionCompatParcelizer endIconListener = this;

    public PasswordEndIconHandler(TextInputLayout textInputLayout, int customEndIcon) {
        super(textInputLayout, customEndIcon);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.RemoteActionCompatParcelizer
    public final void RemoteActionCompatParcelizer(TextInputLayout textInputLayout, int endIconMode) {
        final EditText editText = textInputLayout.MediaBrowserCompat$ItemReceiver;
        // Only mode 1 with a present field re-applies masking and posts an EndIconChangeTask on
        // the field; anything else does nothing.
        if (editText != null && endIconMode == 1) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.post(new EndIconChangeTask(this, editText));
        }
    }

    @Override // com.google.android.material.textfield.TextInputLayout.IconCompatParcelizer
    public final void RemoteActionCompatParcelizer(TextInputLayout textInputLayout) {
        EditText editText = textInputLayout.MediaBrowserCompat$ItemReceiver;
        textInputLayout.setEndIconVisible(true);
        textInputLayout.setEndIconCheckable(true);
        EditText currentEditText = this.textInputLayout.MediaBrowserCompat$ItemReceiver;
        this.endIconView.setChecked(!(currentEditText != null && currentEditText.getTransformationMethod() instanceof PasswordTransformationMethod));
        // Removing before adding keeps the watcher registered once even when this callback runs
        // again for the same field.
        editText.removeTextChangedListener(this.textWatcher);
        editText.addTextChangedListener(this.textWatcher);
    }

    @Override
    public final void initialize() {
        // A customEndIcon of 0 means none was given, so the default eye drawable is used.
        this.textInputLayout.setEndIconDrawable(this.customEndIcon != 0 ? this.customEndIcon : com.honda.hondaevents.R.drawable.design_password_eye);
        this.textInputLayout.setEndIconContentDescription(this.textInputLayout.getResources().getText(2132017415));
        this.textInputLayout.setEndIconOnClickListener(this);
        TextInputLayout layout = this.textInputLayout;
        TextInputLayout.IconCompatParcelizer listener = this.iconListener;
        layout.MediaBrowserCompat$CustomActionResultReceiver.add(listener);
        // Runs the callback at once when the layout already holds an edit text, so that field gets
        // its icon state and watcher now.
        if (layout.MediaBrowserCompat$ItemReceiver != null) {
            listener.RemoteActionCompatParcelizer(layout);
        }
        this.textInputLayout.MediaBrowserCompat$MediaItem.add(this.endIconListener);
        EditText editText = this.textInputLayout.MediaBrowserCompat$ItemReceiver;
        // The whole input type is compared to four exact values, so only those values switch the
        // field to masked text here.
        if (editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128
                || editText.getInputType() == 144 || editText.getInputType() == 224)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText editText = this.textInputLayout.MediaBrowserCompat$ItemReceiver;
        if (editText == null) {
            return;
        }
        // The cursor position is read before the transformation swap and put back after it; -1
        // means no cursor, and then nothing is restored.
        int selectionEnd = editText.getSelectionEnd();
        EditText currentEditText = this.textInputLayout.MediaBrowserCompat$ItemReceiver;
        // Masked text becomes plain and plain text becomes masked, so each click flips the state.
        boolean passwordHidden = currentEditText != null && currentEditText.getTransformationMethod() instanceof PasswordTransformationMethod;
        if (passwordHidden) {
            editText.setTransformationMethod(null);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (selectionEnd >= 0) {
            editText.setSelection(selectionEnd);
        }
        this.textInputLayout.write(this.textInputLayout.MediaDescriptionCompat_2, this.textInputLayout.MediaBrowserCompat$SearchResultReceiver);
    }
}
