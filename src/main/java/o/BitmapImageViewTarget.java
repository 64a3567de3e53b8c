package o;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * A {@link ImageViewResourceTarget} for bitmaps that sets the bitmaps directly on an {@link
 * android.widget.ImageView}.
 */
public final class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {

  /** @param view The ImageView to load the bitmap into. */
  public BitmapImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  protected final void setResource(Bitmap resource) {
        Bitmap bitmap = resource;
        ImageView ImageView = view;
        ImageView.setImageBitmap(bitmap);
    }
}
