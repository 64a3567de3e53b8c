/*
 * Circle shape annotation. The page constructor checks the rectangle and stores it in the property
 * set under key 9. Copies are built through the properties constructor and then prepared.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.q1;

public class CircleAnnotation extends ShapeAnnotation {
    public CircleAnnotation(int pageIndex, RectF boundingBox) {
        super(pageIndex);
        ik.a(boundingBox, "rect");
        this.properties.a(9, boundingBox);
    }

    @Override
    public final AnnotationType getType() {
        return AnnotationType.CIRCLE;
    }

    @Override
    protected final BaseAnnotation createCopy() {
        // The copy is constructed from this.properties directly with fromCopy set, and
        // prepareForCopy runs on it before it is returned.
        BaseAnnotation copiedAnnotation = new CircleAnnotation(this.properties, true);
        copiedAnnotation.internal.prepareForCopy();
        return copiedAnnotation;
    }

    public CircleAnnotation(q1 properties, boolean fromCopy) {
        super(properties, fromCopy);
    }
}
