/*
 * Markup annotation whose type is always HIGHLIGHT. It is built either from an int and rectangles
 * handed to setRects, or from a q1 and a flag.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.q1;

import app.BaseMarkupAnnotation;

import java.util.List;

public class HighlightAnnotation extends BaseMarkupAnnotation {
    public HighlightAnnotation(int i, List<RectF> list) {
        super(i);
        setRects(list);
    }

    @Override // app.BaseMarkupAnnotation
    public final AnnotationType getType() {
        return AnnotationType.HIGHLIGHT;
    }

    public HighlightAnnotation(q1 source, boolean flag) {
        super(source, flag);
    }
}
