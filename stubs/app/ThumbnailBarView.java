/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.PdfThumbnailBar (named app.ThumbnailBarView in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.content.Context;
import android.widget.FrameLayout;

import com.pspdfkit.configuration.PdfConfiguration;

import o.DefaultConfigSource;

public class ThumbnailBarView extends FrameLayout {
    /** The bar's display mode; it follows the document through its document listener. */
    public final ThumbnailBarMode mode = new ThumbnailBarMode();

    public ThumbnailBarView(Context context) {
        super(context);
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
    }

    /** Shows the document's pages; rendering them needs the PSPDFKit engine. */
    public void setDocument(DefaultConfigSource document, PdfConfiguration configuration) {
    }

    public interface OnPageChangedListener {
        void onPageChanged(ThumbnailBarView bar, int pageIndex);
    }
}
