/*
 * Shows a non-cancelable alert with a title, a message and an alert icon asking the user to insert
 * an SD card. It has no buttons, so back presses and taps outside leave it open.
 */
package com.prirero.android.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.honda.hondaevents.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import common.TranslationHelper;

/**
 * Dialog which displays when sd card not available
 */
public class NoStorageDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        TranslationHelper appStrings = TranslationHelper.getInstance();

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        dialogBuilder.setTitle(appStrings.getString("general.sd_card_missed")).
                setMessage(appStrings.getString("general.insert_sd_card")).
                setIcon(R.drawable.alert);
        return dialogBuilder.create();
    }

}
