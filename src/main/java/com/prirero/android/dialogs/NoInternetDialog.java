/*
 * Tells the user there is no internet connection and offers up to three buttons: cancel, open
 * Wi-Fi settings and open mobile data settings. Each settings button is added only when some
 * activity on the device can handle its intent, and each one starts that activity for a result
 * from this fragment. Cancelling, by the button or otherwise, reaches onCancel, which informs the
 * listener set through setNoInternetDialogListener.
 */
package com.prirero.android.dialogs;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import com.honda.hondaevents.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import common.TranslationHelper;

public class NoInternetDialog extends DialogFragment {

    public interface NoInternetListener {
        void onCancelled();
    }

    private NoInternetListener noInternetDialogListener;

    public void setNoInternetDialogListener(NoInternetListener noInternetDialogListener) {
        this.noInternetDialogListener = noInternetDialogListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TranslationHelper appStrings = TranslationHelper.getInstance();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle(appStrings.getString("instantiation.internet_connection_missed"))
                .setMessage(appStrings.getString("instantiation.turn_on_internet_connection"))
                .setNeutralButton(appStrings.getString("general.cancel"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Calling cancel() rather than dismiss() goes through onCancel, so the
                        // listener hears about the cancel button too.
                        dialog.cancel();
                    }
                })
                .setIcon(R.drawable.alert);

        final Intent wifiSettings = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // A null from resolveActivity means no activity handles the intent. In that case the
        // button is left out, because starting an unresolvable intent would throw.
        if (wifiSettings.resolveActivity(getActivity().getPackageManager()) != null) {
            builder.setPositiveButton(appStrings.getString("instantiation.turn_on_wifi"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    NoInternetDialog.this.startActivityForResult(wifiSettings, 27083);
                }
            });
        }

        final Intent mobileSettings = new Intent("android.settings.DATA_ROAMING_SETTINGS");
        // If the data roaming action resolves to nothing, the intent is pointed at an explicit
        // phone settings component and checked again. If neither resolves, no negative button is
        // added.
        if (mobileSettings.resolveActivity(getActivity().getPackageManager()) == null) {
            mobileSettings.setComponent(new ComponentName("com.android.phone", "com.android.phone.Settings"));
        }
        if (mobileSettings.resolveActivity(getActivity().getPackageManager()) != null) {
            builder.setNegativeButton(appStrings.getString("instantiation.turn_on_networking_internet"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    NoInternetDialog.this.startActivityForResult(mobileSettings, 27083);
                }
            });
        }

        return builder.create();
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener is optional; without one, cancelling only closes the dialog.
        if (noInternetDialogListener != null) {
            noInternetDialogListener.onCancelled();
        }
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
    }
}
