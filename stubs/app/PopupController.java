/*
 * Stand-in for PSPDFKit's popup of a page (a PopupWindow shown over its fragment; renamed app.PopupController, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

public class PopupController {
    public final PopupWindow popup;
    public final Fragment anchor;

    public PopupController(PopupWindow popup, Fragment anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }
}
