/*
 * Draws an image view clipped to an oval or a rounded rectangle, with an optional stroked border
 * along the same outline. Each setter stores its value and calls invalidate. The clip path is not
 * cached: it is rebuilt from the current size and border width on every draw. onDraw clips the
 * image when the view is shaped and then strokes the border. draw also clips the whole view,
 * background included, when mutateBackground is set.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside rounded corners or an oval, with an optional border. Used for avatars,
 * profile pictures and block images that the nav doc rounds (corner_radius, is_rounded).
 */
public class ImageWidget extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * With oval false, a radius of zero or less leaves the view unshaped, so drawing runs without
     * any clip.
     */
    private float cornerRadius;
    private float borderWidth;
    private ColorStateList borderColor = ColorStateList.valueOf(Color.BLACK);
    private boolean oval;
    private boolean mutateBackground;
    private Shader.TileMode tileModeX = Shader.TileMode.CLAMP;
    private Shader.TileMode tileModeY = Shader.TileMode.CLAMP;

    public ImageWidget(Context context) {
        this(context, null);
    }

    public ImageWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The paint only strokes, so drawing the clip path outlines the shape instead of filling
        // it.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setBorderColor(int color) {
        setBorderColor(ColorStateList.valueOf(color));
    }

    public void setBorderColor(ColorStateList colors) {
        // A null list falls back to black, so onDraw always has a color to read.
        borderColor = colors != null ? colors : ColorStateList.valueOf(Color.BLACK);
        invalidate();
    }

    /** With true the background is clipped to the same shape as the image. */
    public void mutateBackground(boolean mutate) {
        mutateBackground = mutate;
        invalidate();
    }

    public void setTileModeX(Shader.TileMode mode) {
        tileModeX = mode;
        invalidate();
    }

    public void setTileModeY(Shader.TileMode mode) {
        tileModeY = mode;
        invalidate();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    private boolean isShaped() {
        return oval || cornerRadius > 0f;
    }

    private void updateClipPath() {
        // Insetting by half the border width keeps the stroke, which is centred on the path,
        // inside the view. For example, width 4 on a 100x100 view gives bounds from 2 to 98.
        float inset = borderWidth / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        clipPath.reset();
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Without mutateBackground, or without a shape, the view draws normally here; a shaped
        // image is still clipped in onDraw.
        if (!mutateBackground || !isShaped()) {
            super.draw(canvas);
            return;
        }
        // The background is drawn by draw(): clipping here shapes it along with the image.
        updateClipPath();
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        // Restoring to the saved count drops the clip, so drawing that follows is not cut by it.
        canvas.restoreToCount(save);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isShaped()) {
            super.onDraw(canvas);
        } else {
            updateClipPath();
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
        // The border is drawn after the restore, outside the clip, so its full stroke width shows.
        // With no oval and a zero radius it follows a plain rectangle.
        if (borderWidth > 0f) {
            updateClipPath();
            borderPaint.setStrokeWidth(borderWidth);
            // The color is the one for the view's current drawable state, or the list's default
            // when no state matches.
            borderPaint.setColor(borderColor.getColorForState(getDrawableState(), borderColor.getDefaultColor()));
            canvas.drawPath(clipPath, borderPaint);
        }
    }
}
