package app;

import android.graphics.RectF;

import com.pspdfkit.internal.ld;
import com.pspdfkit.internal.q1;

import java.util.Collections;
import java.util.List;

public abstract class BaseMarkupAnnotation extends QuadAnnotationBase {
    protected BaseMarkupAnnotation(int pageIndex) {
        super(pageIndex);
    }

    public final String getMarkedText() {
        if (!isAttached()) {
            return "";
        }
        ld document = this.document;
        int pageIndex = properties.a(1, Integer.MIN_VALUE).intValue();
        List<RectF> list = getRects();
        return document.a(properties.a(1, Integer.MIN_VALUE).intValue() == Integer.MIN_VALUE || list.isEmpty() ? Collections.emptyList() : document.a(pageIndex, list, false));
    }

    @Override
    public final void onBoundingBoxChanged(RectF newBounds, RectF oldBounds) {
    }

    protected BaseMarkupAnnotation(q1 properties, boolean isCopy) {
        super(properties, isCopy);
    }
}
