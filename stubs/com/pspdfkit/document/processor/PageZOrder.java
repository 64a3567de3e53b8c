/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.processor.PageZOrder (PSPDFKit SDK, not served here): whether merged
 * content goes above or below the page's own.
 */
package com.pspdfkit.document.processor;

public enum PageZOrder {
    FOREGROUND, BACKGROUND
}
