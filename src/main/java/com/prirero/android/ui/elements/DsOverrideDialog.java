/*
 * Shows a non-cancelable dialog titled "DS Override" with one address field, prefilled from the
 * URL passed to newInstance. The URL travels in the fragment's arguments bundle under
 * LAST_USED_CUSTOM_DS_URL, while the listener is held only in a field.
 */
package com.prirero.android.ui.elements;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.honda.hondaevents.R;

import androidx.appcompat.app.AlertDialog;

public class DsOverrideDialog extends DialogFragment {

    private static final String LAST_USED_CUSTOM_DS_URL = "last_used_custom_ds_url";
    private EditText mAddress;
    private DsOverrideListener mListener;

    /**
     * Create this dialog through newInstance rather than the constructor, because onCreateDialog
     * reads getArguments() without a null check.
     */
    public static DsOverrideDialog newInstance(final String lastUsedCustomDsUrl, DsOverrideListener listener) {
        DsOverrideDialog diagnosticSignInDialogFragment = new DsOverrideDialog();
        diagnosticSignInDialogFragment.setListener(listener);
        Bundle args = new Bundle();
        args.putString(LAST_USED_CUSTOM_DS_URL, lastUsedCustomDsUrl);
        diagnosticSignInDialogFragment.setArguments(args);
        return diagnosticSignInDialogFragment;
    }

    private void setListener(DsOverrideListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final DsOverrideDialog fragment = this;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // A null URL leaves the field empty, since TextView.setText treats null as no text.
        String lastUsedCustomDsUrl = getArguments().getString(LAST_USED_CUSTOM_DS_URL);

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Back press and outside taps are ignored, so only OK or Cancel closes it.
        setCancelable(false);

        // The inflated layout's root has to be an EditText, as it is cast and used as the whole
        // dialog view.
        mAddress = (EditText) inflater.inflate(R.layout.ds_override_dialog, null);
        mAddress.setText(lastUsedCustomDsUrl);

        builder.setView(mAddress).setTitle("DS Override").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DsOverrideListener listener = fragment.mListener;
                fragment.mAddress.getText();
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DsOverrideListener listener = fragment.mListener;
            }
        });

        return builder.create();
    }

    public interface DsOverrideListener {
    }
}
