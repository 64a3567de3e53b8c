/*
 * Holds a reader view and, when run, calls c() on that view's write field.
 */
package o;

import com.pspdfkit.ui.PdfReaderView;

public final class PdfViewRunnable implements Runnable {
    private PdfReaderView pdfReaderView;

    @Override
    public final void run() {
        this.pdfReaderView.write.c();
    }

    public PdfViewRunnable(PdfReaderView pdfReaderView) {
        this.pdfReaderView = pdfReaderView;
    }
}
