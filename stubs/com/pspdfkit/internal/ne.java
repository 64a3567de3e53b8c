/*
 * Stand-in for PSPDFKit's obfuscated preview of a line's border and ends com.pspdfkit.internal.ne (PSPDFKit SDK, not
 * served here): only the members the tree's code calls. It draws the line across its bounds, dashed for a dashed
 * border; the line end shapes are drawn by the PSPDFKit engine and are left out.
 */
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineEndType;

import o.BorderStylePreset;

public class ne extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ne(Context context, int color, float thickness, BorderStylePreset border, LineEndType start, LineEndType end) {
        paint.setColor(color);
        paint.setStrokeWidth(thickness);
        if (border.style == BorderStyle.DASHED && border.width > 0) {
            paint.setPathEffect(new DashPathEffect(new float[]{border.width * thickness, border.width * thickness}, 0));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawLine(bounds.left, bounds.exactCenterY(), bounds.right, bounds.exactCenterY(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
