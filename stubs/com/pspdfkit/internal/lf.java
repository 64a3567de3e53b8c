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
}
