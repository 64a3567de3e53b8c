/*
 * Declares a single setter that receives a Material ShapeAppearanceModel.
 */
package o;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeModelTarget {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeModel);
}
