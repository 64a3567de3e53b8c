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

    boolean wasModified();

    /** Saves the document when it changed; true when it was saved. */
    boolean saveIfModified() throws java.io.IOException;
}
