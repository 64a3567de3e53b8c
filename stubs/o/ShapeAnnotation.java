/*
 * Stand-in for PSPDFKit's ShapeAnnotation, base of circle and square annotations (renamed o.ShapeAnnotation, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.internal.q1;

public abstract class ShapeAnnotation extends BaseAnnotation {
    protected ShapeAnnotation(int pageIndex) {
        super(pageIndex);
    }

    protected ShapeAnnotation(q1 properties, boolean isCopy) {
        super(properties, isCopy);
    }
}
