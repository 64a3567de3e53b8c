/*
 * Loads an ImageView's source drawable and image tint from XML attributes and keeps a tint applied
 * to its drawable. loadFromAttributes and setImageResource set the drawable. The tint setters
 * store into mImageTint and then call applySupportImageTint. That method first tries the tint read
 * back from the view, when shouldApplyFrameworkTint allows it, and otherwise falls back to
 * mImageTint and then mBackgroundTint. setLevel and applyLevel carry a drawable level over to the
 * view's current drawable.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewHelper {
  private final ImageView mView;
  private TintState mBackgroundTint;
  private TintState mImageTint;
  /**
   * Scratch TintState reused by applyTint so that no new object is allocated on each pass; it is
   * reset before every use.
   */
  private TintState mTmpTint;
  /**
   * Level recorded by setLevel and pushed back by applyLevel; it stays 0 until setLevel runs.
   */
  private int mLevel = 0;

  public ImageViewHelper(ImageView view) {
    mView = view;
  }

  public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    Context context = mView.getContext();
    int[] attributesId = TintState.Styleable.ImageView;
    TintState.StyledAttributes a =
        new TintState.StyledAttributes(context, context.obtainStyledAttributes(attrs,
            attributesId, defStyleAttr, 0));
    HandlerUtils.saveAttributeDataForStyleable(mView, mView.getContext(), attributesId, attrs,
        a.typedArray, defStyleAttr, 0);

    // The finally block recycles the TypedArray even when loading a drawable or reading a tint
    // throws.
    try {
      Drawable drawable = mView.getDrawable();
      // srcCompat is read only when the view has no drawable yet, so a drawable already on the
      // view is kept.
      if (drawable == null) {
        int imageId = TintState.Styleable.ImageView_srcCompat;
        int id = a.typedArray.getResourceId(imageId, -1);
        // -1 is the fallback passed to getResourceId, so it marks an absent srcCompat attribute.
        if (id != -1) {
          drawable = DrawableResources.getDrawable(
              mView.getContext(), id);
          if (drawable != null) {
            mView.setImageDrawable(drawable);
          }
        }
      }

      if (drawable != null) {
        DrawableFixes.fixDrawable(drawable);
      }

      int twint = TintState.Styleable.ImageView_tint;
      if (a.typedArray.hasValue(twint)) {
        ImageViewTintAccessor.setImageTintList(mView, a.getColorStateList(2));
      }

      twint = TintState.Styleable.ImageView_tintMode;
      if (a.typedArray.hasValue(twint)) {
        // getInt returns -1 when the value cannot be read, and parseTintMode receives null as its
        // default mode.
        ImageViewTintAccessor.setImageTintMode(mView,
            DrawableFixes.parseTintMode(
                a.typedArray.getInt(3, -1),
                null));
      }
    } finally {
      a.typedArray.recycle();
    }
  }

  public void setImageResource(int resId) {
    // Set the Drawable on the view
    Drawable drawable = null;
    // A resId of 0 clears the image, because a null drawable is then set on the view.
    if (resId != 0) {
      drawable = DrawableResources.getDrawable(mView.getContext(), resId);
      if (drawable != null) {
        DrawableFixes.fixDrawable(drawable);
      }
    }
    mView.setImageDrawable(drawable);

    // Tint is reapplied so that the newly set drawable picks up the stored tint.
    applySupportImageTint();
  }

  boolean hasOverlappingRendering() {
    final Drawable background = mView.getBackground();
    // Returns false only on API 21 or later when the background is a RippleDrawable; every other
    // case reports overlapping rendering.
    return !(Build.VERSION.SDK_INT >= 21 && background instanceof RippleDrawable);
  }

  /**
   * mImageTint is created lazily. hasTintList is set even when tintList is null, so a null list
   * still counts as explicitly set.
   */
  void setImageTintList(ColorStateList tintList) {
    if (mImageTint == null) {
      mImageTint = new TintState();
    }
    mImageTint.tintList = tintList;
    mImageTint.hasTintList = true;

    applySupportImageTint();
  }

  ColorStateList getImageTintList() {
    return mImageTint != null ? mImageTint.tintList : null;
  }

  void setImageTintMode(PorterDuff.Mode tintMode) {
    if (mImageTint == null) {
      mImageTint = new TintState();
    }
    mImageTint.tintMode = tintMode;
    mImageTint.hasTintMode = true;

    applySupportImageTint();
  }

  PorterDuff.Mode getImageTintMode() {
    return mImageTint != null ? mImageTint.tintMode : null;
  }

  void applySupportImageTint() {
    final Drawable drawable = mView.getDrawable();
    if (drawable != null) {
      DrawableFixes.fixDrawable(drawable);
    }

    if (drawable != null) {
      // When the framework path tints the drawable, the stored support tints are skipped;
      // otherwise mImageTint takes priority over mBackgroundTint.
      if (shouldApplyFrameworkTint() && applyTint(drawable)) {
        return;
      }

      if (mImageTint != null) {
        TintApplier.tintDrawable(drawable, mImageTint, mView.getDrawableState());
      } else if (mBackgroundTint != null) {
        TintApplier.tintDrawable(drawable, mBackgroundTint, mView.getDrawableState());
      }
    }
  }

  private boolean shouldApplyFrameworkTint() {
    // Above API 21 the framework path is used only when mBackgroundTint is set, on API 21 it is
    // always tried, and below 21 it is never used.
    if (Build.VERSION.SDK_INT > 21) {
      return mBackgroundTint != null;
    } else if (Build.VERSION.SDK_INT == 21) {
      return true;
    }
    return false;
  }

  /**
   * Copies the view's tint list and mode into the scratch state and tints the drawable with them.
   * It returns false, tinting nothing, when both are null.
   */
  private boolean applyTint(Drawable drawable) {
    if (mTmpTint == null) {
      mTmpTint = new TintState();
    }
    // apply default value to clean the object's state
    TintState tintInfo = mTmpTint;
    tintInfo.tintList = null;
    tintInfo.hasTintList = false;
    tintInfo.tintMode = null;
    tintInfo.hasTintMode = false;
    // Now extract the tint info from the framework tint, if any
    ColorStateList tintList = ImageViewTintAccessor.getImageTintList(mView);
    if (tintList != null) {
      tintInfo.hasTintList = true;
      tintInfo.tintList = tintList;
    }
    PorterDuff.Mode tintMode = ImageViewTintAccessor.getImageTintMode(mView);
    if (tintMode != null) {
      tintInfo.hasTintMode = true;
      tintInfo.tintMode = tintMode;
    }
    // We have something equivalent
    if (tintInfo.hasTintList || tintInfo.hasTintMode) {
      TintApplier.tintDrawable(drawable, tintInfo, mView.getDrawableState());
      return true;
    }
    return false;
  }

  /**
   * Records the level of the given drawable. applyLevel later sets that level on whatever drawable
   * the view holds, and does nothing when the view has none.
   */
  void setLevel(Drawable drawable) {
    mLevel = drawable.getLevel();
  }

  void applyLevel() {
    if (mView.getDrawable() != null) {
      mView.getDrawable().setLevel(mLevel);
    }
  }
}
