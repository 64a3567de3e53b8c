/*
 * Shows three password fields in a preference dialog for changing the event lock code and passes
 * the typed values to the owning preference's presenter. On binding, it reads two flags from its
 * arguments, finds the views, sets translated texts, picks the keyboard and may hide the fields
 * behind a fixed message. onClick records the pressed button. onDismiss submits only when that
 * button was the positive one and the alert is off. The preference forwards error marking and
 * clearing to showError and clearErrors, and showError shows the kept dialog again.
 */
package com.prirero.android.lock.event.edit;

import android.content.DialogInterface;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.honda.hondaevents.R;
import com.prirero.android.lock.data.LockFieldType;

import androidx.appcompat.app.AlertDialog;

import common.TranslationHelper;
import o.PasswordField;

public class EditLockCodeDialog extends PreferenceDialogFragmentCompat implements DialogPreference.TargetFragment {

    private static final String SUBTITLE_TEXT = "event_lock.label.subtitle";
    private static final String PASSWORD_OLD_HINT_TEXT = "event_lock.label.old_password";
    private static final String PASSWORD_NEW_HINT_TEXT = "event_lock.label.new_password";
    private static final String PASSWORD_CONFIRM_HINT_TEXT = "event_lock.label.confirm_new_password";
    private static final String APP_LOCK_ENABLED_ERROR_MSG = "App lock is set, event lock is disabled";

    private TextInputLayout oldPasswordTextInputLayout;
    private TextInputLayout newPasswordTextInputLayout;
    private TextInputLayout newPasswordConfirmTextInputLayout;
    private PasswordField oldPasswordTextInputEditText;
    private PasswordField newPasswordTextInputEditText;
    private PasswordField newPasswordConfirmTextInputEditText;
    private TextView editLockSubtitleTextView;

    /**
     * Holds the last button index from onClick and is 0 until a button is pressed. onDismiss
     * compares it with -1, the positive button.
     */
    private int whichButtonClicked;
    /**
     * Set in onDismiss so that showError can show the same dialog again after the input is
     * rejected.
     */
    private AlertDialog alertDialog;
    private boolean showDigitKeyboard;
    private boolean showAppLockAlert;

    /**
     * Argument keys, which the preference fills when it creates this dialog.
     */
    public static final String KEY_ARG = "key";
    public static final String SHOW_DIGIT_KEYBOARD_ARG = "showDigitKeyboard";
    public static final String SHOW_APP_LOCK_ALERT_ARG = "showAppLockAlert";

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // getArguments must be non-null here; the preference sets the arguments in its
        // constructor.
        showDigitKeyboard = getArguments().getBoolean(SHOW_DIGIT_KEYBOARD_ARG);
        showAppLockAlert = getArguments().getBoolean(SHOW_APP_LOCK_ALERT_ARG);
        oldPasswordTextInputLayout = view.findViewById(R.id.oldPasswordTextInputLayout);
        newPasswordTextInputLayout = view.findViewById(R.id.newPasswordTextInputLayout);
        newPasswordConfirmTextInputLayout = view.findViewById(R.id.newPasswordConfirmTextInputLayout);
        oldPasswordTextInputEditText = view.findViewById(R.id.oldPasswordTextInputEditText);
        newPasswordTextInputEditText = view.findViewById(R.id.newPasswordTextInputEditText);
        newPasswordConfirmTextInputEditText = view.findViewById(R.id.newPasswordConfirmTextInputEditText);
        editLockSubtitleTextView = view.findViewById(R.id.event_lock_subtitle);
        // Translation runs before showAppLockAlert, so the fixed message replaces the translated
        // subtitle and is not overwritten by it.
        setI18NTranslations();
        useDigitKeyboard();
        showAppLockAlert();
    }

    private void useDigitKeyboard() {
        if (showDigitKeyboard) {
            // In digit mode the old code stays a masked text password, and only the two new-code
            // fields get a numeric keyboard.
            oldPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            oldPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            newPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            newPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            newPasswordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            newPasswordConfirmTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // In text mode all three fields use a masked text-password keyboard.
            oldPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            oldPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            newPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            newPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            newPasswordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            newPasswordConfirmTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void showAppLockAlert() {
        if (showAppLockAlert) {
            // The fields are only hidden, and onDismiss checks the same flag, so nothing is
            // submitted while the alert is shown.
            oldPasswordTextInputLayout.setVisibility(View.GONE);
            newPasswordTextInputLayout.setVisibility(View.GONE);
            newPasswordConfirmTextInputLayout.setVisibility(View.GONE);
            editLockSubtitleTextView.setText(APP_LOCK_ENABLED_ERROR_MSG);
        }
    }

    private void setI18NTranslations() {
        TranslationHelper translator = TranslationHelper.getInstance();
        oldPasswordTextInputLayout.setHint(translator.translate(PASSWORD_OLD_HINT_TEXT));
        newPasswordTextInputLayout.setHint(translator.translate(PASSWORD_NEW_HINT_TEXT));
        newPasswordConfirmTextInputLayout.setHint(translator.translate(PASSWORD_CONFIRM_HINT_TEXT));
        editLockSubtitleTextView.setText(translator.translate(SUBTITLE_TEXT));
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        // Kept for onDismiss: OK gives -1 and Cancel gives -2.
        whichButtonClicked = which;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The cast requires the base class to have built an appcompat AlertDialog; otherwise a
        // ClassCastException is thrown here.
        alertDialog = (AlertDialog) dialog;
        // -1 is the positive button
        if (!showAppLockAlert && whichButtonClicked == -1) {
            // Cleared so a later dismissal without a button press does not submit again.
            whichButtonClicked = DialogInterface.BUTTON_NEGATIVE;
            // The values are passed as typed, including empty strings.
            String oldPassword = oldPasswordTextInputEditText.getText().toString();
            String newPassword = newPasswordTextInputEditText.getText().toString();
            String newPasswordConfirm = newPasswordConfirmTextInputEditText.getText().toString();

            ((EditLockCodePreference) getPreference()).presenter.submitPasswords(oldPassword, newPassword, newPasswordConfirm);
        }
        // super runs on every dismissal, whether or not anything was submitted.
        super.onDismiss(dialog);
    }

    @Override
    public Preference findPreference(CharSequence key) {
        // Any key resolves to this dialog's own preference.
        return getPreference();
    }

    public void showError(LockFieldType lockType, String message) {
        // Each field type marks only its own layout, and any other value still reaches the reshow
        // below. A null lockType throws.
        switch (lockType) {
            case OLD_PASSWORD:
                oldPasswordTextInputLayout.setErrorEnabled(true);
                oldPasswordTextInputLayout.setError(message);
                break;
            case PASSWORD:
                newPasswordTextInputLayout.setErrorEnabled(true);
                newPasswordTextInputLayout.setError(message);
                break;
            case CONFIRM_PASSWORD:
                newPasswordConfirmTextInputLayout.setErrorEnabled(true);
                newPasswordConfirmTextInputLayout.setError(message);
                break;
        }
        // alertDialog stays null until the first dismissal, so errors reported before then only
        // mark the fields.
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * Resets both the error flag and the error text on all three layouts.
     */
    public void clearErrors() {
        oldPasswordTextInputLayout.setErrorEnabled(false);
        oldPasswordTextInputLayout.setError("");
        newPasswordTextInputLayout.setErrorEnabled(false);
        newPasswordTextInputLayout.setError("");
        newPasswordConfirmTextInputLayout.setErrorEnabled(false);
        newPasswordConfirmTextInputLayout.setError("");
    }
}
