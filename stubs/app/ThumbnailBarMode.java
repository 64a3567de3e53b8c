/*
 * Stand-in for PSPDFKit's thumbnail bar mode (the PdfThumbnailBar's inner controller, named app.ThumbnailBarMode in
 * the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import o.DocumentEventListener;

public class ThumbnailBarMode {
    /** The listener that keeps the bar on the document's current page. */
    public DocumentEventListener getDocumentListener() {
        return new DocumentEventListener() {
        };
    }
}
