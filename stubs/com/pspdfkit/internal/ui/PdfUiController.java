/*
 * Stand-in for PSPDFKit's internal PDF UI coordinator (named com.pspdfkit.internal.ui.PdfUiController in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): the document's views and the toolbar layout it coordinates; only
 * the members the tree's code calls.
 */
package com.pspdfkit.internal.ui;

import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

public class PdfUiController {
    /** The document's views (a com.pspdfkit.internal.DocumentViews). */
    public Object views;
    public ToolbarCoordinatorLayout toolbarCoordinatorLayout;
}
