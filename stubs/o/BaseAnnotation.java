/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.Annotation as the tree's package o names it in NoteAnnotation and CircleAnnotation (defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.internal.q1;

public abstract class BaseAnnotation extends Annotation {
    public final AnnotationInternal internal;

    protected BaseAnnotation(int pageIndex) {
        super(pageIndex);
        this.internal = annotation;
    }

    protected BaseAnnotation(q1 properties, boolean isCopy) {
        super(properties, isCopy);
        this.internal = annotation;
    }

    /** Draws the annotation's appearance, or null for PSPDFKit's own. */
    protected com.pspdfkit.annotations.appearance.AppearanceStreamGenerator appearanceStreamGenerator;

    public void setAppearanceStreamGenerator(com.pspdfkit.annotations.appearance.AppearanceStreamGenerator generator) {
        appearanceStreamGenerator = generator;
    }

    /** A copy of this annotation, not attached to a document. */
    protected abstract BaseAnnotation createCopy();
}
