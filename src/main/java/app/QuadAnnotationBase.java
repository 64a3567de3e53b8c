/*
 * Base for annotations made of quadrilaterals that cannot be resized. setRects turns each
 * rectangle into a quad and stores the list in the core annotation, and getRects turns the stored
 * quads back into rectangles.
 */
package app;

import android.graphics.RectF;

import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.lf;
import com.pspdfkit.internal.q1;
import com.pspdfkit.internal.rk;

import java.util.ArrayList;
import java.util.List;

import o.Annotation;
import o.AnnotationInternal;

public abstract class QuadAnnotationBase extends Annotation {
    @Override // o.Annotation
    public final boolean isResizable() {
        return false;
    }

    QuadAnnotationBase(int index) {
        super(index);
    }

    QuadAnnotationBase(q1 source, boolean flag) {
        super(source, flag);
    }

    public final void setRects(List<RectF> list) {
        ik.a(list, "rects", "Annotation rectangles may not be null.");
        for (RectF rectF : list) {
            ik.a(rectF, "rects", "Annotation rectangles may not contain a null element");
        }
        AnnotationInternal core = this.annotation;
        ik.a((Object) list, "rects");
        ArrayList<rk> quads = new ArrayList<>(list.size());
        for (RectF rectF : list) {
            ik.a(rectF, "rect");
            float left = rectF.left;
            float top = rectF.top;
            float right = rectF.right;
            float bottom = rectF.bottom;
            // Corners go top-left, top-right, bottom-left, bottom-right, so RectF(10,20,30,40)
            // becomes rk(10,20,30,20,10,40,30,40).
            quads.add(new rk(left, top, right, top, left, bottom, right, bottom));
        }
        core.setQuadrilaterals(quads);
    }

    public final List<RectF> getRects() {
        List<rk> quadrilaterals = this.annotation.getQuadrilaterals();
        // No stored quads gives an empty list rather than null.
        if (quadrilaterals == null) {
            return new ArrayList();
        }
        ik.a((Object) quadrilaterals, "quads");
        ArrayList arrayList = new ArrayList(quadrilaterals.size());
        for (rk quad : quadrilaterals) {
            ik.a(quad, "quad");
            // Left and right come from lf.b and lf.a over the x values a, c, e and g, while top
            // and bottom come from lf.a and lf.b over the y values b, d, f and h.
            arrayList.add(new RectF(lf.b(quad.a, quad.c, quad.e, quad.g), lf.a(new float[]{quad.b, quad.d, quad.f, quad.h}), lf.a(new float[]{quad.a, quad.c, quad.e, quad.g}), lf.b(new float[]{quad.b, quad.d, quad.f, quad.h})));
        }
        return arrayList;
    }
}
