/*
 * Stand-in for PSPDFKit Instant's document on the server (InstantPdfDocument; renamed o.RemoteDocument in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface RemoteDocument {
}
