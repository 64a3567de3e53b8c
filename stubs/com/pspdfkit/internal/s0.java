/*
 * Stand-in for PSPDFKit's obfuscated inspector item decoration com.pspdfkit.internal.s0 (PSPDFKit SDK, not served here):
 * a divider line under each inspector view. Only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.pspdfkit.ui.inspector.PropertyInspector;

import o.InspectorItem;

public final class s0 implements PropertyInspector.IconCompatParcelizer {
    private final Paint paint = new Paint();
    private final int height;

    public s0(Context context, AttributeSet attrs) {
        paint.setColor(Color.LTGRAY);
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, InspectorItem view, PropertyInspector inspector) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, PropertyInspector inspector) {
    }

    @Override
    public void onDrawOver(Canvas canvas, PropertyInspector inspector) {
        for (int i = 0; i < inspector.IconCompatParcelizer.getChildCount(); i++) {
            View child = inspector.IconCompatParcelizer.getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
