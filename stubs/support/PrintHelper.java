/*
 * Stand-in for PSPDFKit's document printing helper (renamed support.PrintHelper, defined nowhere): it hands the document to Android's print API, whose pages PSPDFKit renders; the stand-in holds no PSPDFKit licence, so the rendering is refused and the print job fails (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;

import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.ui.PdfFragment;

import o.DefaultConfigSource;

public final class PrintHelper {
    private PrintHelper() {
    }

    /** Nothing to prepare: the print API is the platform's. */
    public static void prepare() {
    }

    public static void print(Activity activity, DefaultConfigSource document, PrintOptions options,
                             PdfProcessorTask task, Runnable onFinished) {
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        printManager.print("document", new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFailed(PdfFragment.NO_LICENSE);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal, WriteResultCallback callback) {
                callback.onWriteFailed(PdfFragment.NO_LICENSE);
            }

            @Override
            public void onFinish() {
                onFinished.run();
            }
        }, null);
    }
}
