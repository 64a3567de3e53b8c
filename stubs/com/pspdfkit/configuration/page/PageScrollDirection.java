/*
 * Stand-in for PSPDFKit's com.pspdfkit.configuration.page.PageScrollDirection (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.configuration.page;

public enum PageScrollDirection {
    HORIZONTAL, VERTICAL
}
