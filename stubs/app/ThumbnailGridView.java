/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.thumbnail.PdfThumbnailGrid (named app.ThumbnailGridView in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.configuration.PdfConfiguration;

import o.DefaultConfigSource;

public class ThumbnailGridView extends FrameLayout implements o.DocumentEventListener {
    public ThumbnailGridView(Context context) {
        super(context);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
    }

    /** Showing a document's page thumbnails needs the PSPDFKit engine. */
    public void setDocument(DefaultConfigSource document, PdfConfiguration configuration) {
    }


    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public boolean isDisplayed() {
        return getVisibility() == View.VISIBLE;
    }

    public interface OnPageClickListener {
        void onPageClick(ThumbnailGridView grid, int pageIndex);
    }
}
