/*
 * Stand-in for PSPDFKit's com.pspdfkit.datastructures.TextSelection, the text selected on a page (PSPDFKit SDK, not
 * served here): only the members the tree's code calls.
 */
package com.pspdfkit.datastructures;

public final class TextSelection {
    public final String text;
    public final int pageIndex;

    public TextSelection(String text, int pageIndex) {
        this.text = text;
        this.pageIndex = pageIndex;
    }
}
