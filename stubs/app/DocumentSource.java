/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.DocumentSource: where a document is opened from (renamed app.DocumentSource, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public class DocumentSource {
}
