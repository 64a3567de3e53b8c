/*
 * Window-insets callback that keeps a thumbnail bar clear of the bottom system inset. On each
 * insets pass, it sets the bar's bottom margin to a dimension resource plus the bottom inset, with
 * a fixed minimum, and then reapplies the layout params.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

final public class ThumbnailBarInsetsListener implements WindowInsetsCallback {
  private AnchorView anchorView;
  private FrameLayout.LayoutParams layoutParams;
  private int minBottomMargin;
  private PdfStaticThumbnailBar thumbnailBar;
  
  public ThumbnailBarInsetsListener(AnchorView anchorView, FrameLayout.LayoutParams layoutParams, int minBottomMargin, PdfStaticThumbnailBar thumbnailBar) {
    this.anchorView = anchorView;
    this.layoutParams = layoutParams;
    this.minBottomMargin = minBottomMargin;
    this.thumbnailBar = thumbnailBar;
  }
  
  @Override
  final public InsetsHolder onApplyWindowInsets(View view, InsetsHolder insets) {
    AnchorView anchor = this.anchorView;
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)this.layoutParams;
    int minMargin = this.minBottomMargin;
    View bar = (View)this.thumbnailBar;
    // Example: a 16 px dimension, a bottom inset of 48 and a minimum of 40 give max(64, 40) = 64;
    // with no inset the result is max(16, 40) = 40. The dimension is cast to int, dropping any
    // fraction.
    params.bottomMargin = Math.max(((int)anchor.getResources().getDimension(2131165747)) + insets.getBottomInset(), minMargin);
    // Setting the params again is what requests a new layout; changing the margin field alone does
    // not.
    bar.setLayoutParams((ViewGroup.LayoutParams)params);
    // The insets are returned unchanged.
    return insets;
  }
}
