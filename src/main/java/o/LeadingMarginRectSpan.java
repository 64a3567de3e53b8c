package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class LeadingMarginRectSpan implements LeadingMarginSpan {
    private final Rect rect = VitalMonitor.read();
    private final Paint rectPaint = VitalMonitor.write();
    private final setLastFrameTimestampNs$dd_sdk_android_release settings;

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    public LeadingMarginRectSpan(setLastFrameTimestampNs$dd_sdk_android_release settings) {
        this.settings = settings;
    }

    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        int centerY = top + ((bottom - top) / 2);
        this.rectPaint.set(paint);
        setLastFrameTimestampNs$dd_sdk_android_release currentSettings = this.settings;
        Paint fillPaint = this.rectPaint;
        // Keep the text color but make it mostly transparent
        fillPaint.setColor((fillPaint.getColor() & 16777215) | 419430400);
        fillPaint.setStyle(Paint.Style.FILL);
        int configuredWidth = currentSettings.AudioAttributesImplApi26Parcelizer;
        if (configuredWidth >= 0) {
            fillPaint.setStrokeWidth((float) configuredWidth);
        }
        int strokeWidth = (int) ((((float) ((int) (this.rectPaint.getStrokeWidth() + 0.5f))) / 2.0f) + 0.5f);
        int right;
        if (dir > 0) {
            right = canvas.getWidth();
        } else {
            int left = x - canvas.getWidth();
            right = x;
            x = left;
        }
        this.rect.set(x, centerY - strokeWidth, right, centerY + strokeWidth);
        canvas.drawRect(this.rect, this.rectPaint);
    }
}
