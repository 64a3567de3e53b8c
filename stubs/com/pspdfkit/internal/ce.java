/*
 * Stand-in for PSPDFKit's internal keyboard helper (com.pspdfkit.internal.ce) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ce {
    private ce() {
    }

    /** Hides the soft keyboard shown for the view. */
    public static void c(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hears when the view it watches shows or hides. */
    public interface e {
        void a(boolean visible);
    }

    /** Ends the status's text input: hides the keyboard of its input view and lets the view go. */
    public static void e(o.UploadStatus status) {
        if (status.activeInput != null) {
            c(status.activeInput);
            status.activeInput = null;
        }
    }
}
