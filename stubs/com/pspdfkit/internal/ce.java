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

    /** Hides the soft keyboard shown for the view. */
    public static void e(View view) {
        c(view);
    }

    /** Lets the keyboard go from the view's window: its focus is cleared. */
    public static void f(View view) {
        View focused = view.findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    /** A watch of the keyboard for a view. */
    public static final class d {
        private final View view;
        private final android.view.ViewTreeObserver.OnGlobalLayoutListener layoutListener;
        private boolean visible;

        d(View view, e listener) {
            this.view = view;
            layoutListener = () -> {
                android.view.WindowInsets insets = view.getRootWindowInsets();
                boolean shown = insets != null && insets.isVisible(android.view.WindowInsets.Type.ime());
                if (shown != visible) {
                    visible = shown;
                    listener.a(shown);
                }
            };
            view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        /** Whether the keyboard shows now. */
        public boolean b() {
            return visible;
        }

        /** Ends the watch. */
        public void d() {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /** Watches the keyboard for the view; the listener hears when it shows or hides. */
    public static d a(View view, e listener) {
        return new d(view, listener);
    }
}
