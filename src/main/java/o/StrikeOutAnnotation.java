/*
 * Strike-out markup annotation, built either from existing properties with a copy flag or from a
 * page index plus the rectangles it covers.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.q1;

import app.BaseMarkupAnnotation;

import java.util.List;

public final class StrikeOutAnnotation extends BaseMarkupAnnotation {
   public StrikeOutAnnotation(q1 properties, boolean isCopy) {
      super(properties, isCopy);
   }

   /**
    * The page-only parent constructor runs first; the rectangles are then set through setRects.
    */
   public StrikeOutAnnotation(int pageIndex, List<RectF> rects) {
      super(pageIndex);
      this.setRects(rects);
   }

   @Override
   public final AnnotationType getType() {
      return AnnotationType.STRIKEOUT;
   }
}
