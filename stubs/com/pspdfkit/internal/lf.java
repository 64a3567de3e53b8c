/*
 * Stand-in for PSPDFKit's obfuscated rectangle helper com.pspdfkit.internal.lf (PSPDFKit SDK, not served here): only
 * the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.graphics.RectF;

import java.util.List;

public final class lf {
    private lf() {
    }

    /** The rectangle that holds all the given ones. */
    public static RectF a(List<RectF> rects) {
        RectF union = new RectF(rects.get(0));
        for (RectF rect : rects) {
            union.union(rect);
        }
        return union;
    }

    /** The largest of the values. */
    public static float a(float[] values) {
        float max = values[0];
        for (float value : values) {
            max = Math.max(max, value);
        }
        return max;
    }

    /** The smallest of the values. */
    public static float b(float... values) {
        float min = values[0];
        for (float value : values) {
            min = Math.min(min, value);
        }
        return min;
    }
}
