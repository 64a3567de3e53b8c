/*
 * Stand-in for PSPDFKit's PdfActivityListener (named o.PdfActivityListener in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface PdfActivityListener {
}
