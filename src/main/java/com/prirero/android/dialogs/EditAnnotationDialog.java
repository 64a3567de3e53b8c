/*
 * Builds on the annotation text dialog, showing the same scrolled text field but with three
 * buttons labelled through TranslationHelper: cancel, delete and OK. It reuses the parent's
 * onCreateDialog, which reads the arguments and creates the field before calling the builder
 * method overridden here.
 */
package com.prirero.android.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.app.AlertDialog;
import common.TranslationHelper;

public class EditAnnotationDialog extends NewAnnotationDialog {

    public interface EditAnnotationListener {

    }

    private EditAnnotationListener editAnnotationDialogListener;

    public void setEditAnnotationListener(EditAnnotationListener listener) {
        this.editAnnotationDialogListener = listener;
    }

    @Override
    protected AlertDialog.Builder getDialogBuilder(final AppCompatEditText editText) {
        TranslationHelper appStrings = TranslationHelper.getInstance();

        // The parent builder is called first so its title, scroll view and text watcher are kept.
        // Setting the negative and positive buttons again replaces the parent's cancel and OK
        // handlers, because AlertDialog.Builder keeps one listener per button slot.
        return super.getDialogBuilder(editText).setNegativeButton(appStrings.getString("general.cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // nothing for cancel
            }
        }).setNeutralButton(appStrings.getString("general.delete"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // nothing for delete here
            }
        }).setPositiveButton(appStrings.getString("general.ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(editAnnotationDialogListener != null) {
                    editText.getText();
                }
            }
        });
    }
}
