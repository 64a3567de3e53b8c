package o;

public interface ShapeModelTarget {
    /**
     * Receives a shape model to apply in place of the current one.
     */
    void setShapeAppearanceModel(ShapeModel shapeModel);
}
