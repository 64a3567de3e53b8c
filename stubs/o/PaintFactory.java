// Stand-in for Markwon's package-private ObjectsPool, which o/IndentSpan.java takes its paint from.
package o;

import android.graphics.Paint;

final class PaintFactory {
    private PaintFactory() {
    }

    static Paint newPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
