/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.Annotation as the tree's package o names it in BuildConfig
 * (the link annotation) and AnnotationTypeEvent (defined nowhere) (PSPDFKit SDK, not served here): only the
 * members the tree's code calls.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.q1;

public abstract class AnnotationShape extends Annotation {
    protected AnnotationShape(q1 properties, boolean isCopy) {
        super(properties, isCopy, null);
    }

    protected AnnotationShape(int pageIndex) {
        this(new q1(), false);
        write(pageIndex);
    }

    public abstract AnnotationType getAnnotationType();

    @Override
    public AnnotationType getType() {
        return getAnnotationType();
    }

    /** Called when the annotation's bounds change. */
    public abstract void updateBounds(RectF oldBounds, RectF newBounds);

    /** Sets the annotation's page (property 1). */
    public void write(int pageIndex) {
        properties.a(1, (Object) pageIndex);
    }

    /** The annotation's bounds, copied into the given rectangle when there is one. */
    public RectF read(RectF out) {
        return getBoundingBox(out);
    }
}
