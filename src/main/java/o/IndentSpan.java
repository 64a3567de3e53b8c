/*
 * Draws a text prefix in the leading margin of a span's first line, reserving at least the theme's
 * block margin. updateMargins pre-measures each span's prefix with the TextView's paint so layout
 * can reserve room before drawing. Drawing re-measures the prefix and updates the stored width for
 * later layouts.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

public class IndentSpan implements LeadingMarginSpan {
    private int margin;
    private final Paint paint = PaintFactory.newPaint();
    private final SpanTheme style;
    private final String text;

    public static void updateMargins(TextView textView, CharSequence charSequence) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            IndentSpan[] indentSpanArr = spanned.getSpans(0, charSequence.length(), IndentSpan.class);
            if (indentSpanArr != null) {
                Paint paint = textView.getPaint();
                for (IndentSpan indentSpan : indentSpanArr) {
                    // Adding 0.5 before the int cast rounds the measured width to the nearest
                    // pixel.
                    indentSpan.margin = (int) (paint.measureText(indentSpan.text) + 0.5f);
                }
            }
        }
    }

    public IndentSpan(SpanTheme style, String str) {
        this.style = style;
        this.text = str;
    }

    @Override
    public int getLeadingMargin(boolean z) {
        // The wider of the measured prefix and the theme's block margin, so short prefixes still
        // get the standard indent.
        return Math.max(this.margin, this.style.blockMargin);
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        // Only draw on the first line of this span
        if (z && (charSequence instanceof Spanned) && ((Spanned) charSequence).getSpanStart(this) == i6) {
            this.paint.set(paint);
            SpanTheme theme = this.style;
            Paint paint2 = this.paint;
            paint2.setColor(paint2.getColor());
            int strokeWidth = theme.strokeWidth;
            if (strokeWidth != 0) {
                paint2.setStrokeWidth(strokeWidth);
            }
            int measureText = (int) (this.paint.measureText(this.text) + 0.5f);
            int i8 = this.style.blockMargin;
            // A prefix wider than the block margin is stored so the next layout widens the margin.
            // Otherwise zero is stored and the block margin wins.
            if (measureText > i8) {
                this.margin = measureText;
                i8 = measureText;
            } else {
                this.margin = 0;
            }
            // Right-aligns the prefix against the text edge. With block margin 40, prefix width 24
            // and left-to-right x 0, x is 40 - 24 = 16. With right-to-left x 600, x is 600 - 40 +
            // 16 = 576.
            int x = i2 > 0 ? i + i8 * i2 - measureText : i + i2 * i8 + (i8 - measureText);
            canvas.drawText(this.text, (float) x, (float) i4, this.paint);
        }
    }
}
