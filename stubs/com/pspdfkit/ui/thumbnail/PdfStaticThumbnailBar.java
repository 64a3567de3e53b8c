/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar, the thumbnail bar that shows every page
 * at once (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.thumbnail;

import android.content.Context;
import android.widget.FrameLayout;

public class PdfStaticThumbnailBar extends FrameLayout {
    public PdfStaticThumbnailBar(Context context) {
        super(context);
    }
}
