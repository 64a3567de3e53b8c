/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.Annotation as the tree's package o names it in ScreenAnnotation and AnnotationWrapper (defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.q1;

public abstract class Annotation {
    protected final q1 properties;
    /** The annotation's internal side. */
    public final AnnotationInternal annotation;
    /** The document the annotation was added to, or null while it is on none. */
    protected com.pspdfkit.internal.ld document;

    protected Annotation(int pageIndex) {
        this(new q1(), false);
        properties.a(1, (Object) pageIndex);
    }

    protected Annotation(q1 properties, boolean isCopy) {
        this(properties, isCopy, null);
    }

    protected Annotation(q1 properties, boolean isCopy, String resourceId) {
        this.properties = properties;
        this.annotation = new AnnotationInternal(properties);
    }

    public abstract AnnotationType getType();

    /** Whether the annotation was added to a document. */
    public boolean isAttached() {
        return document != null;
    }

    /** The line width (property 101), 1 when unset. */
    public float getLineWidth() {
        return properties.a(101, Float.valueOf(1f));
    }

    /** The annotation's size on its page. */
    public com.pspdfkit.utils.Size getSize() {
        RectF box = getBoundingBox(null);
        return new com.pspdfkit.utils.Size(Math.abs(box.width()), Math.abs(box.height()));
    }

    /** The smallest size the annotation may be resized to. */
    public com.pspdfkit.utils.Size getMinimumSize() {
        return new com.pspdfkit.utils.Size(0f, 0f);
    }

    /** Whether the annotation's data beside its properties is at hand: it lives in the document. */
    protected boolean isAnnotationDataAvailable() {
        return isAttached();
    }

    public void onBoundingBoxChanged(RectF newBoundingBox, RectF oldBoundingBox) {
    }

    public boolean isResizable() {
        return true;
    }

    public boolean canRotate() {
        return true;
    }

    /** Whether the annotation carries an embedded file. */
    public boolean isFileBased() {
        return false;
    }

    /** The annotation's text (property 3). */
    public String getContents() {
        return properties.a(3, String.class);
    }

    public void setContents(String contents) {
        properties.a(3, contents);
    }

    /** The annotation's bounds on its page (property 9), copied into the given rectangle when there is one. */
    public RectF getBoundingBox(RectF out) {
        RectF box = properties.a(9, RectF.class);
        RectF result = out != null ? out : new RectF();
        if (box != null) {
            result.set(box);
        }
        return result;
    }
}
