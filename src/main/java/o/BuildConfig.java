package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.q1;

public class BuildConfig extends AnnotationShape {

   public BuildConfig(q1 source, boolean flag) {
      super(source, flag);
   }

   public BuildConfig(int value) {
      super(value);
   }

   @Override
   public final void updateBounds(RectF first, RectF second) {
   }

   @Override
   public AnnotationType getAnnotationType() {
      return AnnotationType.LINK;
   }

   @Override
   public final void write(int value) {
      super.write(value);
   }
}
