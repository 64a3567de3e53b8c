/*
 * Shows a titled alert with a message and an alert icon telling the user that storage space is
 * insufficient. It has no buttons and is not cancelable, so back presses and taps outside leave it
 * open.
 */
package com.prirero.android.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.honda.hondaevents.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import common.TranslationHelper;

/**
 * Dialog which displays when no storage available
 */
public class InsufficientSpaceDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        TranslationHelper appStrings = TranslationHelper.getInstance();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle(appStrings.getString("general.insufficient_storage"))
                .setMessage(appStrings.getString("general.insufficient_storage_text"))
                .setIcon(R.drawable.alert);
        return builder.create();
    }

}
