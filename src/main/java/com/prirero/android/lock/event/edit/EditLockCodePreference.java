/*
 * Acts as the view for an edit-lock presenter. It is a dialog preference that owns one
 * EditLockCodeDialog and forwards dismiss, error and clear calls to it. The presenter is created
 * during field initialization with EventLockManager.INSTANCE and this preference. The dialog's
 * arguments are copied into a Bundle only once, in the constructor.
 */
package com.prirero.android.lock.event.edit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.preference.DialogPreference;

import com.honda.hondaevents.R;
import com.prirero.android.lock.data.LockFieldType;

import o.EditLockContract;
import o.EventLockManager;
import o.RumEventMapper;

public class EditLockCodePreference extends DialogPreference implements EditLockContract.View {

    public EditLockCodeDialog dialog;

    /**
     * Runs after super() but before the constructor body, so the presenter receives this
     * preference while dialog is still null.
     */
    EditLockContract.Presenter presenter = new RumEventMapper(EventLockManager.INSTANCE, this);

    private boolean showDigitKeyboard;
    private boolean showAppLockAlert;

    @Override
    public final void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public final void enableDigitKeyboard() {
        showDigitKeyboard = true;
    }

    @Override
    public final void showError(LockFieldType lockType, String message) {
        dialog.showError(lockType, message);
    }

    @Override
    public final void clearErrors() {
        dialog.clearErrors();
    }

    @Override
    public final void showToast(final String message) {
        // Posted to the main looper so that a caller on any thread can show the toast.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final void enableAppLockAlert() {
        showAppLockAlert = true;
    }

    public EditLockCodePreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.pref_dialog_change_password);
        setPositiveButtonText(getContext().getString(android.R.string.ok));
        setNegativeButtonText(getContext().getString(android.R.string.cancel));
        setDialogMessage((CharSequence) null);
        dialog = new EditLockCodeDialog();
        Bundle b = new Bundle();
        b.putString(EditLockCodeDialog.KEY_ARG, getKey());
        // The flags are copied at this point; later calls to the enable methods change only this
        // preference's fields.
        b.putBoolean(EditLockCodeDialog.SHOW_DIGIT_KEYBOARD_ARG, showDigitKeyboard);
        b.putBoolean(EditLockCodeDialog.SHOW_APP_LOCK_ALERT_ARG, showAppLockAlert);
        dialog.setArguments(b);
    }

}
