/*
 * Stand-in for PSPDFKit's SignatureContents of a signing (renamed app.SignatureContentSource, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public interface SignatureContentSource {
}
