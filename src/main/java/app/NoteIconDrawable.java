/*
 * Abstract PdfDrawable that draws a tinted note icon into screenRect. The icon's size comes either
 * from its intrinsic dimensions or from the configured width and height, and its alpha and tint
 * come from the same configuration. requestUpdate queues a task through the object returned by
 * uf.u, cast to t, that refreshes the transformation and then the bounds from screenRect;
 * subclasses fill in the page, screen and icon geometry. The icon is drawn only while the
 * annotation has instant comments or non-empty contents.
 */
package app;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.t;
import com.pspdfkit.internal.uf;
import com.pspdfkit.ui.drawable.PdfDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

import o.Annotation;

public abstract class NoteIconDrawable extends PdfDrawable {
   public final Annotation annotation;
   protected final int width;
   protected final int height;
   /**
    * Integer halves truncate: a width of 25 gives halfWidth 12.
    */
   public final int halfWidth;
   public final int halfHeight;
   public RectF pageRect;
   public Rect screenRect;
   public RectF iconRect;
   public PointF centerPoint;
   public PointF iconPoint;
   private Drawable noteIcon;

   public NoteIconDrawable(Drawable noteIcon, Annotation plugin, AnnotationDrawableParams hinterConfig) {
      this.pageRect = new RectF();
      this.screenRect = new Rect();
      this.iconRect = new RectF();
      this.centerPoint = new PointF();
      this.iconPoint = new PointF();
      ik.a(noteIcon, "noteIcon");
      ik.a(plugin, "annotation");
      ik.a(hinterConfig, "annotationNoteHinterThemeConfiguration");
      this.noteIcon = noteIcon;
      this.annotation = plugin;
      if (hinterConfig.useIntrinsicSize) {
         // A drawable with no intrinsic size reports -1 here, which makes the half values 0.
         this.width = noteIcon.getIntrinsicWidth();
         this.height = noteIcon.getIntrinsicHeight();
      } else {
         this.width = hinterConfig.iconWidth;
         this.height = hinterConfig.iconHeight;
      }

      this.halfWidth = this.width / 2;
      this.halfHeight = this.height / 2;
      int color = hinterConfig.color;
      // This override forwards to noteIcon, so it must come after noteIcon is assigned above.
      this.setAlpha(hinterConfig.alpha);
      // The tint is set on the passed drawable instance itself, not on a copy made here.
      DrawableCompat.setTint(noteIcon, color);
   }

   /**
    * Empty hook for subclasses that hold resources.
    */
   public void release() {
   }

   @Override
   public void updateTransformation(Matrix canvasScreenMatrix) {
      super.updateTransformation(canvasScreenMatrix);
   }

   public void requestUpdate() {
      // recompute the transformation and bounds on the main thread
      ((t) uf.u()).b(() -> {
         // The current transformation is passed back in so that an overriding updateTransformation
         // can refresh screenRect before setBounds reads it; reversing these two steps would apply
         // stale bounds.
         this.updateTransformation(this.getTransformation());
         this.setBounds(this.screenRect);
      });
   }

   @Override
   public void setAlpha(int alpha) {
      this.noteIcon.setAlpha(alpha);
   }

   @Override
   public void draw(Canvas canvas) {
      // TextUtils.isEmpty treats null contents as empty, so a note without text or instant
      // comments draws nothing.
      boolean shouldDisableCommentHint = !this.annotation.annotation.hasInstantComments() && TextUtils.isEmpty(this.annotation.getContents());
      if (shouldDisableCommentHint) return;

      // Bounds are reapplied on each draw, so the icon follows any change to screenRect since the
      // last update.
      this.noteIcon.setBounds(this.screenRect);
      this.noteIcon.draw(canvas);
   }

   @Override
   public void setColorFilter(ColorFilter colorfilter) {
   }

   @Override
   public int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT, because the icon can have transparent pixels.
      return -3;
   }
}
