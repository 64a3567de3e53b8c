/*
 * Asks for a diagnostic password in a non-cancelable dialog. When the text entered on OK is one of
 * a fixed list, it calls the PasswordListener given to newInstance with the fragment's context. A
 * wrong entry or Cancel just closes the dialog with no callback. The listener lives only in a
 * field set by newInstance, not in the fragment's arguments.
 */
package com.prirero.android.ui.elements;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.honda.hondaevents.R;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AlertDialog;

import common.TranslationHelper;

public class DiagnosticSignInDialogFragment extends DialogFragment {

    /**
     * Matching is exact and case-sensitive through List.contains, with no trimming, so an entry
     * with surrounding spaces does not match.
     */
    private List<String> passwords = Arrays.asList("<diagnostic-password-1>", "<diagnostic-password-2>", "<diagnostic-password-3>");
    private String mEnteredPassword;
    private PasswordListener mListener;

    public static DiagnosticSignInDialogFragment newInstance(PasswordListener listener) {
        DiagnosticSignInDialogFragment diagnosticSignInDialogFragment = new DiagnosticSignInDialogFragment();
        diagnosticSignInDialogFragment.setMatchedPasswordListener(listener);
        return diagnosticSignInDialogFragment;
    }

    private void setMatchedPasswordListener(PasswordListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final DiagnosticSignInDialogFragment fragment = this;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final TranslationHelper strings = TranslationHelper.getInstance();

        // Blocks dismissal by back press or outside tap, so the dialog closes only through its two
        // buttons.
        setCancelable(false);

        // The layout's root has to be an EditText, since it is cast directly and used as the whole
        // dialog view.
        final EditText input = (EditText) inflater.inflate(R.layout.dialog_with_only_input_layout, null);

        builder.setView(input).setTitle(strings.getString("diagnostic.validation.alert.title"))
                .setMessage(strings.getString("diagnostic.validation.alert.text"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEnteredPassword = input.getText()
                                                .toString();
                        // The null check lets a fragment created without a listener still close
                        // without error after a correct entry.
                        if (passwords.contains(mEnteredPassword) && mListener != null) {
                            mListener.onPasswordMatched(fragment.getContext());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        return builder.create();
    }

    public interface PasswordListener {

        void onPasswordMatched(Context context);
    }
}
