/*
 * Stand-in for PSPDFKit's TextMarkupAnnotation, base of highlight, strike-out and squiggly annotations (named o.TextMarkupAnnotation and o.MarkupAnnotation in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.q1;

import java.util.ArrayList;
import java.util.List;

public abstract class TextMarkupAnnotation extends Annotation {
    private final List<RectF> rects = new ArrayList<>();

    protected TextMarkupAnnotation(int pageIndex) {
        this(new q1(), false);
        properties.a(1, (Object) pageIndex);
    }

    protected TextMarkupAnnotation(q1 properties, boolean isCopy) {
        super(properties, isCopy, null);
    }

    /** The marked text's rectangles, one per line. */
    public void setRects(List<RectF> rects) {
        ik.a(rects, "rects", "Annotation rectangles may not be null.");
        this.rects.clear();
        this.rects.addAll(rects);
    }

    public List<RectF> getRects() {
        return new ArrayList<>(rects);
    }

    /** The text under the markup: reading a page's text needs the PSPDFKit engine, which holds no licence here. */
    public String getHighlightedText() {
        throw new com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException("PSPDFKit holds no licence here: the page's text cannot be read.");
    }
}
