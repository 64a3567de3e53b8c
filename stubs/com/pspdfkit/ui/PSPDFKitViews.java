/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.PSPDFKitViews (PSPDFKit SDK, not served here): its view contract (named
 * write in the tree's copies); no caller uses a member of it.
 */
package com.pspdfkit.ui;

public final class PSPDFKitViews {
    private PSPDFKitViews() {
    }

    /** A view of the PDF UI. */
    public interface write {
    }
}
