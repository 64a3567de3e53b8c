/*
 * Paints a filled right triangle over the top-left corner of the canvas and strokes a two-line
 * checkmark inside it. The fill color defaults to a fixed hex value and the stroke to -1, which as
 * an ARGB int is opaque white; the second constructor can override either one.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CheckmarkCornerDrawable extends Drawable {
    private int fillColor;
    private int strokeColor;

    public CheckmarkCornerDrawable() {
        this.fillColor = Color.parseColor("#fb4f15");
        this.strokeColor = -1;
    }

    public final void draw(Canvas canvas) {
        // Bounds are reset to the whole canvas on every draw, so bounds set by a caller have no
        // effect.
        setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(this.fillColor);
        Rect bounds = getBounds();
        int right = bounds.right;
        int left = bounds.left;
        int bottom = bounds.bottom;
        int top = bounds.top;
        // The corners (0,0), (w,0) and (0,h) put the hypotenuse from the top-right to the
        // bottom-left.
        Point point = new Point(0, 0);
        Point point2 = new Point(right - left, 0);
        Point point3 = new Point(0, bottom - top);
        Path path = new Path();
        path.moveTo(point.x, point.y);
        path.lineTo(point2.x, point2.y);
        path.lineTo(point3.x, point3.y);
        canvas.drawPath(path, paint);
        Paint paint2 = new Paint();
        paint2.setColor(this.strokeColor);
        paint2.setAntiAlias(true);
        // Integer division gives a stroke a tenth of the width, for example 10 px on a 100 px
        // canvas.
        paint2.setStrokeWidth(getBounds().right / 10);
        paint2.setStyle(Paint.Style.STROKE);
        // On a 100 by 100 canvas the vertex is (30,45), the short arm ends at (16,31) and the long
        // arm at (55,20).
        Point point4 = new Point(getBounds().centerX() - (getBounds().right / 5), getBounds().centerY() - (getBounds().bottom / 20));
        Point point5 = new Point(point4.x - (getBounds().right / 7), point4.y - (getBounds().bottom / 7));
        Point point6 = new Point(point4.x + (getBounds().right / 4), point4.y - (getBounds().bottom / 4));
        canvas.drawLine(point4.x, point4.y, point5.x, point5.y, paint2);
        // The long arm starts right/20 to the left of the vertex, at (25,45) in that example, so
        // the two strokes overlap at the joint.
        canvas.drawLine(point4.x - (getBounds().right / 20), point4.y, point6.x, point6.y, paint2);
    }

    public final void setAlpha(int i) {
    }

    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public final int getOpacity() {
        return 0;
    }

    /**
     * A null argument keeps its default, so either color can be overridden alone.
     */
    public CheckmarkCornerDrawable(Integer num, Integer num2) {
        this.fillColor = Color.parseColor("#fb4f15");
        this.strokeColor = -1;
        if (num != null) {
            this.fillColor = num.intValue();
        }
        if (num2 != null) {
            this.strokeColor = num2.intValue();
        }
    }
}
