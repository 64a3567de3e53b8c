/*
 * Stand-in for PSPDFKit's com.pspdfkit.configuration.page.PageFitMode (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.configuration.page;

public enum PageFitMode {
    FIT_TO_SCREEN, FIT_TO_WIDTH
}
