/*
 * A FrameLayout inspector item that previews annotation text in one TextView, styled from the
 * controller's overlay text, color, alpha, text size, fill color and font. updateText does all the
 * styling. It is handed to qq.a as a callback in the constructor, runs in bindController, and runs
 * again on every creation-mode settings change while bound. bindController fills the shared matrix
 * before the first updateText so text size uses it, then registers this view as a listener;
 * unbindController removes it.
 */
package o;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pspdfkit.internal.ik;

import com.pspdfkit.internal.pk;
import com.pspdfkit.internal.qk;
import com.pspdfkit.internal.qq;
import com.pspdfkit.internal.uf;
import com.pspdfkit.internal.wp;

import app.AnnotationCreationHandler;
import app.AnnotationModes;

public final class Batch extends FrameLayout implements InspectorItem, AnnotationModes.SettingsChangeListener {
   private final AnnotationCreationHandler controller;
   private final Matrix matrix = new Matrix();
   private final TextView textView;

   public Batch(Context context, AnnotationCreationHandler controller) {
      super(context);
      ik.a(controller, "annotationCreationController");
      this.controller = controller;
      pk dimensions = pk.a(context);
      int horizontalPadding = dimensions.b();
      int verticalPadding = dimensions.g();
      this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      this.textView = new TextView(context);
      this.textView.setIncludeFontPadding(false);
      this.textView.setSingleLine(false);
      this.textView.setTypeface(uf.t().a().getDefaultFont().typeface);
      this.textView.setHeight(dimensions.d());
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      this.addView(this.textView, -1, -2);
      qq.a(this, () -> this.updateText());
   }

   private void updateText() {
      if(this.controller.getRepeatOverlayText() && !TextUtils.isEmpty(this.controller.getOverlayText())) {
         // Repeat the overlay text until it is long enough to fill the view.
         StringBuilder builder = new StringBuilder();
         TextView view = this.textView;
         // Estimates characters per line by treating each character as one text size wide, e.g.
         // width 300 px at size 20 px gives 15.
         float charsPerLine = (float)view.getWidth() / view.getTextSize();
         // Lines that fit (height over text size) times characters per line, times 5 for margin;
         // e.g. height 100, size 20, 15 per line gives 5 * 15 * 5 = 375.
         int maxLength = (int)((float)this.textView.getHeight() / this.textView.getTextSize() * charsPerLine * 5.0F);

         while(true) {
            // Exits only once the length strictly exceeds maxLength; the emptiness check above
            // guarantees each append grows the builder, and before layout, when maxLength is 0,
            // one copy suffices.
            if(builder.length() > maxLength) {
               this.textView.setText(builder.toString());
               break;
            }

            builder.append(this.controller.getOverlayText());
         }
      } else {
         this.textView.setText(this.controller.getOverlayText());
      }

      this.textView.setTextColor(this.controller.getColor());
      this.textView.setAlpha(this.controller.getAlpha());
      // The matrix is identity until bindController passes it to qk.a, so sizes set before binding
      // use the unmodified matrix.
      float textSize = wp.a(this.controller.getTextSize(), this.matrix);
      // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the mapped size is applied in raw pixels.
      this.textView.setTextSize(0, textSize);
      this.textView.setBackgroundColor(this.controller.getFillColor());
      TextView target = this.textView;
      Typeface typeface = this.controller.getFont().typeface;
      target.setTypeface(typeface);
   }

   @Override
   public final void bindController(InspectorController host) {
      // Must run before updateText so the first text size is computed with the filled matrix.
      qk.a(this.controller.getFragment(), this.matrix);
      this.updateText();
      this.controller.getAnnotationManager().addOnAnnotationCreationModeSettingsChangeListener(this);
   }

   @Override
   public final int getPropertyInspectorMaxHeight() {
      return 0;
   }

   @Override
   public final int getPropertyInspectorMinHeight() {
      return 0;
   }

   @Override
   public final int getSuggestedHeight() {
      // Reports the last measured height, which is 0 until the view has been measured.
      return this.getMeasuredHeight();
   }

   @Override
   public final View getView() {
      return this;
   }

   @Override
   public final boolean isViewStateRestorationEnabled() {
      return false;
   }

   @Override
   public final void onAnnotationCreationModeSettingsChange(AnnotationCreationHandler changedController) {
      this.updateText();
   }

   @Override
   public final void onHidden() {
   }

   @Override
   public final void onShown() {
   }

   @Override
   public final void unbindController() {
      this.controller.getAnnotationManager().removeOnAnnotationCreationModeSettingsChangeListener(this);
   }
}
