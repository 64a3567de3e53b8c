package com.prirero.android.dialogs;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Two-button question dialog. The default listeners do nothing, so each button always has a
 * handler even when the caller gives none.
 */
public class YesNoDialog extends SimpleDialog {

    private OnClickListener onYesListener = new OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

        }
    };
    private OnClickListener onNoListener = new OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

        }
    };

    @Override
    protected void onBuilderConstructed(MaterialAlertDialogBuilder builder) {
        // The labels use the general OK and Cancel strings rather than Yes and No.
        builder.setPositiveButton(trHelper.getString("general.ok"), onYesListener);
        builder.setNegativeButton(trHelper.getString("general.cancel"), onNoListener);
    }

    /**
     * show dialog with Yes/No question
     *
     * @param manager        fragment manager
     * @param message        message to show
     * @param onYesListener  on Yes click listener
     */
    public void showSelf(FragmentManager manager, String title, String message,
                         OnClickListener onYesListener) {
        //show dialog with default close dialog click
        showSelf(manager, title, message, onYesListener, null);
    }

    /**
     * show dialog with Yes/No question
     *
     * @param manager       fragment manager
     * @param message       message to show
     * @param onYesListener on Yes click listener
     * @param onNoListener  on No click listener
     */
    public void showSelf(FragmentManager manager, String title, String message, OnClickListener onYesListener,
                         OnClickListener onNoListener) {
        // A null argument keeps the current listener: either the no-op default or one set by an
        // earlier call on this instance.
        if (onYesListener != null) {
            this.onYesListener = onYesListener;
        }

        if (onNoListener != null) {
            this.onNoListener = onNoListener;
        }

        // The listeners are stored before this call because onBuilderConstructed reads these
        // fields.
        super.showSelf(manager, title, message);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back or a tap outside answers as the Cancel button does.
        super.onCancel(dialog);
        onNoListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }

    @Override
    public String getDialogPrefixName() {
        return "yes_no_dialog";
    }

}
