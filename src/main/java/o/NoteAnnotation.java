/*
 * Note annotation at a fixed rectangle with text contents and an icon name, stored under numbered
 * property keys. It ignores bounding-box changes and reports itself as not resizable.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.q1;

public class NoteAnnotation extends BaseAnnotation {
    public NoteAnnotation(int pageIndex, RectF boundingBox, String text, String iconName) {
        super(pageIndex);
        ik.a(boundingBox, "annotationRect");
        // Only the rectangle and the text go through this call; iconName is stored without it.
        ik.a((Object) text, "contents");
        this.properties.a(9, boundingBox);
        this.properties.a(3, text);
        this.properties.a(4000, iconName);
        // A newly created note starts with property 4001 set to false.
        this.properties.a(4001, Boolean.FALSE);
    }

    @Override
    public final AnnotationType getType() {
        return AnnotationType.NOTE;
    }

    @Override
    protected final BaseAnnotation createCopy() {
        // The copy gets a new properties object built from this annotation's internal properties,
        // and prepareForCopy runs before it is returned.
        BaseAnnotation copiedAnnotation = new NoteAnnotation(new q1(this.internal.getProperties()), true);
        copiedAnnotation.internal.prepareForCopy();
        return copiedAnnotation;
    }

    public NoteAnnotation(q1 properties, boolean fromCopy) {
        super(properties, fromCopy);
    }

    /**
     * A change of bounding box causes no adjustment for notes.
     */
    @Override
    public final void onBoundingBoxChanged(RectF newBoundingBox, RectF oldBoundingBox) {
    }

    @Override
    public final boolean isResizable() {
        return false;
    }
}
