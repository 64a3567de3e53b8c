/*
 * Draws a square dashed outline with a 5 dp white stroke, its side equal to the canvas height. The
 * dash pattern is built from that height on the first draw and kept in the paint. Any message to
 * the handler resets the colour to white and asks for a redraw.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

public class DashedLineView extends View {
    public Handler handler;
    public Paint paint;
    /**
     * Held per instance. Each view sets it only on its own first draw.
     */
    private int size;
    private boolean dashesCreated;

    public DashedLineView(final Context context) {
        super(context);
        initPaint();
    }

    public DashedLineView(final Context context, final AttributeSet set) {
        super(context, set);
        initPaint();
    }

    public DashedLineView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        initPaint();
    }

    private void initPaint() {
        (this.paint = new Paint()).setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(DeviceUtilsKt.dpToPx(5.0f));
        // -1 is 0xFFFFFFFF, opaque white.
        this.paint.setColor(-1);
        final DashedLineView view = this;
        this.handler = new Handler() {
            @Override
            public final void handleMessage(final Message message) {
                if (view.paint != null) {
                    view.paint.setColor(-1);
                }
                view.invalidate();
            }
        };
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        canvas.drawColor(0);
        if (!this.dashesCreated) {
            this.size = canvas.getHeight();

            // Intervals use integer division before conversion. For height 100, size/4 is 25,
            // giving dash 25 and gap 100 - 50 = 50, then dash 50 and gap 50 repeated.
            paint.setPathEffect(new DashPathEffect
                    (new float[]{size / 4, (float)(size - (size / 4 << 1)),
                    (float)((size / 4) << 1), (float)(size - (size / 4 << 1)),
                    (float)((size / 4) << 1), (float)(size - (size / 4 << 1)),
                    (float)((size / 4) << 1), (float)(size - (size / 4 << 1))}, 0));

            this.dashesCreated = true;
        }
        final float n = (float)this.size;

        // Both corners use size, so the canvas height alone sets the square, whatever the width.
        canvas.drawRect(0.0f, 0.0f, n, n, this.paint);
    }
}
