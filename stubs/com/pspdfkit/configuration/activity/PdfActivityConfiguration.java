/*
 * Stand-in for PSPDFKit's com.pspdfkit.configuration.activity.PdfActivityConfiguration (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.configuration.activity;

public class PdfActivityConfiguration {
}
