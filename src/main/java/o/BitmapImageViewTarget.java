package o;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A {@link ImageViewResourceTarget} for bitmaps that sets the bitmaps directly on an {@link
 * android.widget.ImageView}.
 */
public final class BitmapImageViewTarget extends ImageViewResourceTarget {

  /** @param view The ImageView to load the bitmap into. */
  public BitmapImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  protected final void setResource(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        ImageView ImageView = (ImageView) view;
        ImageView.setImageBitmap(bitmap);
    }
}
