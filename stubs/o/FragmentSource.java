/*
 * Stand-in for PSPDFKit's PdfFragment provider interface (renamed o.FragmentSource, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface FragmentSource {
}
