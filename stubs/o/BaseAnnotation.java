/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.Annotation as the tree's package o names it in NoteAnnotation, CircleAnnotation and FileAnnotation (defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.q1;

public abstract class BaseAnnotation extends Annotation {
    public final AnnotationInternal internal;

    protected BaseAnnotation(int pageIndex) {
        this(new q1(), false);
        properties.a(1, (Object) pageIndex);
    }

    protected BaseAnnotation(q1 properties, boolean isCopy) {
        super(properties, isCopy, null);
        this.internal = annotation;
    }

    /** A copy of this annotation, not attached to a document. */
    abstract BaseAnnotation createCopy();

    public void onBoundingBoxChanged(RectF newBoundingBox, RectF oldBoundingBox) {
    }

    public boolean isResizable() {
        return true;
    }
}
