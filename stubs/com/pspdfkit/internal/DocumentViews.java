/*
 * Stand-in for PSPDFKit's internal document views (named com.pspdfkit.internal.DocumentViews in the tree, defined
 * nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public interface DocumentViews {
    /** Whether the pages take touches (scrolling, selection). */
    void setInteractionEnabled(boolean enabled);
}
