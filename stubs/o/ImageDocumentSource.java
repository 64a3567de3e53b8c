/*
 * Stand-in for PSPDFKit's ImageDocument (renamed o.ImageDocumentSource, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface ImageDocumentSource {
}
