/*
 * Window-insets listener that moves the stored PdfStaticThumbnailBar. On each insets pass it sets
 * the bottom margin of the shared layout params and applies them again. The margin is a dimension
 * resource plus the mandatory system gesture bottom inset, but never less than the minimum given
 * to the constructor. The host view is used only to read resources, and the insets are returned
 * unchanged, so they are not consumed.
 */
package o;

import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

import app.ThumbnailBarView;

public final class NoOpUploadScheduler implements View.OnApplyWindowInsetsListener {
    private FrameLayout.LayoutParams layoutParams;
    private int minBottomMargin;
    private ThumbnailBarView rootView;
    private PdfStaticThumbnailBar thumbnailBar;

    public NoOpUploadScheduler(ThumbnailBarView host, FrameLayout.LayoutParams layoutParams, int i, PdfStaticThumbnailBar pdfStaticThumbnailBar) {
        this.rootView = host;
        this.layoutParams = layoutParams;
        this.minBottomMargin = i;
        this.thumbnailBar = pdfStaticThumbnailBar;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        View root = this.rootView;
        FrameLayout.LayoutParams params = this.layoutParams;
        int i = this.minBottomMargin;
        PdfStaticThumbnailBar pdfStaticThumbnailBar = this.thumbnailBar;
        // Keep the bar above the system gesture area, but never below the minimum margin.
        params.bottomMargin = Math.max((int) root.getResources().getDimension(2131165747) + windowInsets.getMandatorySystemGestureInsets().bottom, i);
        // Setting the params again, rather than only changing the field, makes the bar lay itself
        // out with the new margin.
        pdfStaticThumbnailBar.setLayoutParams(params);
        return windowInsets;
    }
}
