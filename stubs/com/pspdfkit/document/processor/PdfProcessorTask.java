/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.processor.PdfProcessorTask (page edits applied before a document is printed or shared) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.document.processor;

public class PdfProcessorTask {
}
