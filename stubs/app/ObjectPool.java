// Stand-in for Markwon's package-private ObjectsPool, which app/BulletItemSpan.java takes its
// drawing objects from.
package app;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

final class ObjectPool {
    private ObjectPool() {
    }

    static Paint paint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    static RectF rectF() {
        return new RectF();
    }

    static Rect rect() {
        return new Rect();
    }
}
