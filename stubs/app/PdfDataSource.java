/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.DocumentSource (named app.PdfDataSource in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import com.pspdfkit.document.providers.ContentResolverDataProvider;

public class PdfDataSource {
    public PdfDataSource(ContentResolverDataProvider dataProvider) {
    }
}
