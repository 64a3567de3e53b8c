/*
 * Annotation subclass that hands its properties, copy flag and resource id to the parent and
 * reports the SCREEN type.
 */
package o;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.q1;

public class ScreenAnnotation extends Annotation {
   public ScreenAnnotation(q1 properties, boolean isCopy, String resourceId) {
      super(properties, isCopy, resourceId);
   }

   @Override
   public final AnnotationType getType() {
      return AnnotationType.SCREEN;
   }
}
