/*
 * Builds a dialog for entering annotation text. onCreateDialog reads the title, hint and starting
 * text from the fragment arguments into fields, puts the hint and text into a new edit field, and
 * passes that field to getDialogBuilder. getDialogBuilder wraps the field in a ScrollView and adds
 * OK and Cancel buttons labelled through TranslationHelper. Subclasses override getDialogBuilder
 * to change the buttons while keeping the same field setup. The argument fields must be filled
 * before getDialogBuilder runs, because it reads the stored title.
 */
package com.prirero.android.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.app.AlertDialog;
import common.TranslationHelper;

public class NewAnnotationDialog extends DialogFragment {

    /**
     * These are argument keys: the caller puts the title, hint and starting text into the
     * fragment's arguments bundle under them before showing the dialog.
     */
    public static final String ANNOTATION_TITLE_ARG = "ANNOTATION_TITLE_ARG";
    public static final String ANNOTATION_HINT_ARG = "ANNOTATION_HINT_ARG";
    public static final String ANNOTATION_TEXT_ARG = "ANNOTATION_TEXT_ARG";

    public interface AnnotationListener {
    }

    private AnnotationListener annotationDialogListener;

    private String annotationTitleArg;
    private String annotationHintArg;
    private String annotationTextArg;

    public void setNewAnnotationListener(AnnotationListener newAnnotationListener) {
        annotationDialogListener = newAnnotationListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() must be non-null here, or this line throws. A missing key only yields a
        // null string, which leaves the dialog with no title, hint or starting text.
        annotationTitleArg = getArguments().getString(ANNOTATION_TITLE_ARG);
        annotationHintArg = getArguments().getString(ANNOTATION_HINT_ARG);
        annotationTextArg = getArguments().getString(ANNOTATION_TEXT_ARG);

        AppCompatEditText editText = new AppCompatEditText(getActivity(), null);
        editText.setHint(annotationHintArg);
        editText.setText(annotationTextArg);

        return getDialogBuilder(editText).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    protected AlertDialog.Builder getDialogBuilder(final AppCompatEditText editText) {
        // The edit field is placed inside a ScrollView so that long text scrolls within the
        // dialog's view.
        ScrollView scrollView = new ScrollView(getActivity());
        ScrollView.LayoutParams params = new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(params);
        scrollView.addView(editText);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (annotationDialogListener != null) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return new AlertDialog.Builder(getActivity()).setTitle(annotationTitleArg).setView(scrollView).setPositiveButton(TranslationHelper.getInstance().getString("general.ok"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (annotationDialogListener != null) {
                    editText.getText();
                }
            }
        }).setNegativeButton(TranslationHelper.getInstance().getString("general.cancel"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (annotationDialogListener != null) {
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, the dismiss message is cleared before the view is torn down.
        // This stops the dialog being dismissed as a side effect of a configuration change, so it
        // reappears with the retained fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
    }
}
