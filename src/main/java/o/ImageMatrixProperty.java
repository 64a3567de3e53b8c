/*
 * Exposes an ImageView's image matrix as an animatable Property; get copies the view's matrix into
 * one reused Matrix, so every get call returns that same object, and set applies the given matrix
 * to the view.
 */
package o;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
   private final Matrix matrix = new Matrix();

   public ImageMatrixProperty() {
      super(Matrix.class, "imageMatrixProperty");
   }

   public final Object get(Object target) {
      this.matrix.set(((ImageView)target).getImageMatrix());
      return this.matrix;
   }

   public final void set(Object target, Object value) {
      ((ImageView)target).setImageMatrix((Matrix)value);
   }
}
