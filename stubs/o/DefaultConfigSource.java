/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.PdfDocument (renamed o.DefaultConfigSource, defined nowhere; also named o.ActivityConfigHolder in the tree) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface DefaultConfigSource {
    FormProvider getFormProvider();

    /** PdfDocument.getAnnotationProvider(). */
    AnnotationManager getAnnotationProvider();

    int getPageCount();

    String getPageText(int pageIndex);

    /** The text of the page from the text index on, length characters long. */
    String getPageText(int pageIndex, int textIndex, int length);

    /** The rectangles of the page's text from the text index on, length characters long (markupRects: one per line). */
    java.util.List<android.graphics.RectF> getPageTextRects(int pageIndex, int textIndex, int length, boolean markupRects);

    boolean wasModified();

    /** Saves the document when it changed; true when it was saved. */
    boolean saveIfModified() throws java.io.IOException;

    com.pspdfkit.bookmarks.BookmarkProvider getBookmarkProvider();
}
