/*
 * Wraps another drawable and punches a transparent rectangular hole through it. The owner sets the
 * hole with setCutout, which invalidates only on change, and draw paints the wrapped content, then
 * erases the rectangle with a DST_OUT paint. The erase needs an offscreen layer so it clears only
 * this drawable's pixels, not what the canvas already held.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public final class CutoutDrawable extends WrapperDrawable {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; with DST_OUT only the paint's alpha counts, so opaque white
     * removes the destination fully.
     */
    private final Paint clearPaint = new Paint(1);
    private int saveLayerId;
    public final RectF cutoutRect;

    CutoutDrawable() {
        this(null);
    }

    public CutoutDrawable(WrapperState editState) {
        super(editState == null ? new WrapperState() : editState);
        this.clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.clearPaint.setColor(-1);
        // DST_OUT erases whatever lies under the cutout rectangle
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.cutoutRect = new RectF();
    }

    public final void setCutout(float left, float top, float right, float bottom) {
        // Skipping equal values avoids a redraw loop; a fresh RectF is all zeros, so setCutout(0,
        // 0, 0, 0) does nothing.
        if (left != this.cutoutRect.left || top != this.cutoutRect.top || right != this.cutoutRect.right || bottom != this.cutoutRect.bottom) {
            this.cutoutRect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            // A hosting View gets a hardware layer (type 2), which serves as the offscreen layer;
            // otherwise a canvas layer is saved below.
            if (view.getLayerType() != 2) {
                view.setLayerType(2, null);
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            this.saveLayerId = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), null);
        } else {
            this.saveLayerId = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), null, 31);
        }
        super.draw(canvas);
        canvas.drawRect(this.cutoutRect, this.clearPaint);
        // Restores only in the branches that called saveLayer, so saveLayerId is read only after
        // being set in this call.
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(this.saveLayerId);
        }
    }
}
