/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.providers.DataProvider, a document's bytes from somewhere other than a
 * file (named app.DocumentDataProvider in the tree, defined nowhere) (PSPDFKit SDK, not served here).
 */
package app;

public interface DocumentDataProvider {
}
