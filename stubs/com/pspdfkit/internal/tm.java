/*
 * Stand-in for PSPDFKit's obfuscated line geometry helper com.pspdfkit.internal.tm (PSPDFKit SDK, not served here):
 * only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.LineEndType;

import o.Annotation;

public final class tm {
    private tm() {
    }

    /** The annotation's line width (property 101), 1 when unset. */
    public static float a(Annotation annotation) {
        return annotation.getLineWidth();
    }

    /**
     * The bounds of the line end drawn at the point (oriented towards the other point): three line widths around
     * it.
     */
    public static RectF a(PointF point, PointF towards, LineEndType lineEnd, float lineWidth) {
        float reach = 3f * lineWidth;
        return new RectF(point.x - reach, point.y + reach, point.x + reach, point.y - reach);
    }
}
