/*
 * Stand-in for PSPDFKit's obfuscated geometry helper com.pspdfkit.internal.wp (PSPDFKit SDK, not served here): only
 * the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public final class wp {
    private wp() {
    }

    /** The size in PDF points as the matrix maps it. */
    public static float a(float size, Matrix matrix) {
        return matrix.mapRadius(size);
    }

    /** Whether the scale factor can be used: finite and not zero. */
    public static boolean a(float scale) {
        return !Float.isNaN(scale) && !Float.isInfinite(scale) && scale != 0f;
    }

    /** The matrix that maps the first rectangle onto the second. */
    public static Matrix a(RectF from, RectF to) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(from, to, Matrix.ScaleToFit.FILL);
        return matrix;
    }

    /** Maps the point with the matrix, in place. */
    public static void a(PointF point, Matrix matrix) {
        float[] xy = {point.x, point.y};
        matrix.mapPoints(xy);
        point.set(xy[0], xy[1]);
    }

    /** Maps each point with the matrix, in place. */
    public static void a(java.util.List<PointF> points, Matrix matrix) {
        for (PointF point : points) {
            a(point, matrix);
        }
    }
}
