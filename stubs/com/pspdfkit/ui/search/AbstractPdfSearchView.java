/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.search.AbstractPdfSearchView (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.search;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbstractPdfSearchView extends FrameLayout {
    public AbstractPdfSearchView(Context context) {
        super(context);
    }

    /** Puts the text into the search field (setInputFieldText). */
    public abstract void write(String text);
}
