package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

public final class TextShapeDrawable extends ShapeDrawable {

    public interface Options {

        Options width(int width);

        Options height(int height);

        /**
         * Set the color for text and stroke
         *
         * @param color for text and stroke as well
         */
        Options color(int color);

        /**
         * Set the stroke width to 2
         */
        Options borderWidth();

        Options textSize();

        Creator creator();
    }

    public interface Creator {

        Options options();

        /**
         * Creates a new oval drawable showing the text.
         *
         * @param text      string to display
         * @param textColor fill color of the shape
         */
        TextShapeDrawable create(String text, int textColor);
    }

    private final int width;
    private final int height;
    private final String text;
    private final int textSize;
    private final Paint textPaint;
    private final Paint strokePaint;
    private final RectShape shape;
    private final int strokeWidth;
    private final float inset;

    private TextShapeDrawable(Builder builder) {
        super(builder.shape);
        // shape properties
        shape = builder.shape;
        height = builder.height;
        width = builder.width;
        inset = 0f;
        // text and color
        text = builder.text;
        int color = builder.textColor;
        // text paint settings
        textSize = builder.textSize;
        textPaint = new Paint();
        textPaint.setColor(builder.color);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(false);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(builder.typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(builder.strokeWidth);
        // border paint settings
        strokeWidth = builder.strokeWidth;
        strokePaint = new Paint();
        strokePaint.setColor(builder.color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // drawable paint color
        Paint paint = getPaint();
        paint.setColor(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        // draw border
        if (strokeWidth > 0) {
            RectF rect = new RectF(getBounds());
            rect.inset(strokeWidth / 2, strokeWidth / 2);
            if (shape instanceof OvalShape) {
                canvas.drawOval(rect, strokePaint);
            } else if (shape instanceof RoundRectShape) {
                canvas.drawRoundRect(rect, 0, 0, strokePaint);
            } else {
                canvas.drawRect(rect, strokePaint);
            }
        }
        // draw text
        int count = canvas.save();
        canvas.translate(r.left, r.top);
        // text size
        int width = this.width < 0 ? r.width() : this.width;
        int height = this.height < 0 ? r.height() : this.height;
        int ts = textSize < 0 ? Math.min(width, height) / 2 : textSize;
        textPaint.setTextSize(ts);
        // text draw position
        int pos = width / 2;
        float baseline = height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2);
        canvas.drawText(text, pos, baseline, textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public final void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getIntrinsicWidth() {
        return width;
    }

    @Override
    public final int getIntrinsicHeight() {
        return height;
    }

    public final static class Builder implements Options, Creator {
        public int color = Color.WHITE;
        RectShape shape;
        Typeface typeface;
        int textSize;
        int strokeWidth;
        int width;
        int height;
        String text = "";
        int textColor = Color.GRAY;

        public Builder(byte b) {
            this();
        }

        private Builder() {
            shape = new RectShape();
            height = -1;
            width = -1;
            textSize = -1;
            strokeWidth = 0;
            typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        }

        @Override
        public final Options width(int width) {
            this.width = width;
            return this;
        }

        @Override
        public final Options height(int height) {
            this.height = height;
            return this;
        }

        @Override
        public final Options color(int color) {
            this.color = color;
            return this;
        }

        @Override
        public final Options borderWidth() {
            strokeWidth = 2;
            return this;
        }

        @Override
        public final Options textSize() {
            textSize = 39;
            return this;
        }

        @Override
        public final Options options() {
            return this;
        }

        @Override
        public final TextShapeDrawable create(String text, int textColor) {
            shape = new OvalShape();
            this.textColor = textColor;
            this.text = text;
            return new TextShapeDrawable(this);
        }

        @Override
        public final Creator creator() {
            return this;
        }

    }
}
