/*
 * Stand-in for PSPDFKit's com.pspdfkit.configuration.activity.PdfActivityConfiguration (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.configuration.activity;

public class PdfActivityConfiguration {
    /** Builds a PdfActivity's configuration; PSPDFKit's defaults hold. */
    public static class Builder {
        public Builder(android.content.Context context) {
        }

        public PdfActivityConfiguration build() {
            return new PdfActivityConfiguration();
        }
    }
}
