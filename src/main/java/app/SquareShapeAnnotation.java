package app;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.q1;

import o.BaseAnnotation;
import o.ShapeAnnotation;

public class SquareShapeAnnotation extends ShapeAnnotation {
    public SquareShapeAnnotation(int pageIndex, RectF rect) {
        super(pageIndex);
        ik.a(rect, "rect");
        properties.a(9, rect);
    }

    @Override
    public final AnnotationType getType() {
        return AnnotationType.SQUARE;
    }

    @Override
    protected final BaseAnnotation createCopy() {
        SquareShapeAnnotation copy = new SquareShapeAnnotation(new q1(internal.getProperties()), true);
        copy.internal.prepareForCopy();
        return copy;
    }

    public SquareShapeAnnotation(q1 properties, boolean isCopy) {
        super(properties, isCopy);
    }
}
