/*
 * Draws a rounded highlight over a shape's rectangle and plays a one-time pulse-then-fade
 * animation on its first draw. updateTransformation maps the shape's rectangle through the given
 * matrix into bounds and derives the corner radius from it. draw paints those bounds, grown
 * outward by insetPx when it is nonzero, with a fill paint and then a stroke paint. The paints and
 * the scratch rectangle are static, so every instance shares their alpha and any fade changes all
 * instances.
 */
package o;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.pspdfkit.internal.ik;
import com.pspdfkit.ui.drawable.PdfDrawable;

public final class GlowDrawable extends PdfDrawable
{
    private static final RectF tempRect;
    public static final Paint fillPaint;
    public static final Paint strokePaint;
    final BuildConfig shape;
    /**
     * These public tuning values are read by updateTransformation and draw but never set here, so
     * they stay zero until assigned. glowRadius is the pulse's end value, and heightFactor scales
     * the mapped height into a corner radius.
     */
    public int glowRadius;
    public int maxHeight;
    public int minHeight;
    public int padding;
    public float heightFactor;
    private final RectF bounds;
    private float cornerRadius;
    /**
     * This field is package-visible; when it is nonzero, draw grows the rectangle by this amount
     * on each side.
     */
    float insetPx;
    /**
     * Starts true so the first draw launches the animation, then is cleared, so the animation runs
     * once per instance.
     */
    private boolean animatePending;

    public GlowDrawable(final BuildConfig shape) {
        ik.a(shape, "linkAnnotation");
        this.shape = shape;
        this.bounds = new RectF();
        this.animatePending = true;
    }

    @Override
    public final void updateTransformation(final Matrix matrix) {
        ik.a(matrix, "matrix");
        super.updateTransformation(matrix);
        this.cornerRadius = (float)this.minHeight;
        final RectF rectF = new RectF();
        final RectF bounds = this.bounds;
        rectF.set(this.shape.read(null));
        final int padding = this.padding;
        rectF.inset((float)(-padding), (float)padding);
        bounds.set(rectF);
        matrix.mapRect(bounds);
        // The radius is the mapped height times heightFactor, capped at maxHeight and floored at
        // minHeight. For example, minHeight 4, maxHeight 20, factor 0.5 and height 30 give min(15,
        // 20) = 15, then max(4, 15) = 15.
        this.cornerRadius = Math.max(this.cornerRadius, Math.max((float)this.minHeight, Math.min(bounds.height() * this.heightFactor, (float)this.maxHeight)));
        // Left and top truncate while right and bottom round up, so for positive coordinates the
        // integer bounds cover the float rectangle; for example, right 10.2 becomes 11.
        this.getBounds().set((int)bounds.left, (int)bounds.top, (int)Math.ceil(bounds.right), (int)Math.ceil(bounds.bottom));
    }

    @Override
    public final void draw(final Canvas canvas) {
        if (this.animatePending) {
            this.animatePending = false;
            // Alpha is reset to 120 because an earlier instance's fade may have left the shared
            // paints at 0.
            GlowDrawable.fillPaint.setAlpha(120);
            GlowDrawable.strokePaint.setAlpha(120);
            // The pulse runs from 0 to glowRadius in 150 ms, then reverses once (repeat mode 2 is
            // REVERSE), taking 300 ms in all. After that, the fade takes alpha from 120 to 0 over
            // 1500 ms.
            final ValueAnimator pulseAnimator = ObjectAnimator.ofFloat(new float[] { 0.0f, (float)this.glowRadius });
            pulseAnimator.addUpdateListener(new GlowPulseListener(this));
            pulseAnimator.setDuration(150L);
            pulseAnimator.setInterpolator(new DecelerateInterpolator());
            pulseAnimator.setRepeatMode(2);
            pulseAnimator.setRepeatCount(1);
            final ValueAnimator fadeAnimator = ObjectAnimator.ofInt(new int[] { GlowDrawable.fillPaint.getAlpha(), 0 });
            fadeAnimator.addUpdateListener(animation -> {
                final int alpha = ((Integer)animation.getAnimatedValue()).intValue();
                GlowDrawable.strokePaint.setAlpha(alpha);
                GlowDrawable.fillPaint.setAlpha(alpha);
                this.invalidateSelf();
            });
            fadeAnimator.setDuration(1500L);
            fadeAnimator.setInterpolator(new AccelerateInterpolator());
            final AnimatorSet set = new AnimatorSet();
            set.playSequentially(pulseAnimator, fadeAnimator);
            set.start();
            this.invalidateSelf();
        }
        // The shared scratch rectangle is reused so drawing allocates nothing; a negative inset
        // grows it outward.
        final RectF tempRect = GlowDrawable.tempRect;
        tempRect.set(this.bounds);
        if (this.insetPx != 0.0f) {
            final float insetPx = this.insetPx;
            tempRect.inset(-insetPx, -insetPx);
        }
        float n = this.cornerRadius;
        canvas.drawRoundRect(tempRect, n, n, GlowDrawable.fillPaint);
        n = this.cornerRadius;
        canvas.drawRoundRect(tempRect, n, n, GlowDrawable.strokePaint);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void setAlpha(final int n) {
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
    }

    static {
        final PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
        tempRect = new RectF();
        (fillPaint = new Paint()).setStyle(Paint.Style.FILL);
        GlowDrawable.fillPaint.setXfermode(porterDuffXfermode);
        GlowDrawable.fillPaint.setAlpha(120);
        (strokePaint = new Paint()).setStyle(Paint.Style.STROKE);
        GlowDrawable.strokePaint.setXfermode(porterDuffXfermode);
        GlowDrawable.strokePaint.setAlpha(120);
    }
}
