/*
 * Stand-in for PSPDFKit's font manager base (renamed o.BaseFontProvider, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface BaseFontProvider {
}
