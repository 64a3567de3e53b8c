package app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class BulletItemSpan
        implements LeadingMarginSpan
{
  private static final boolean needsRtlWorkaround;
  
  static
  {
    int currentApiLevel = Build.VERSION.SDK_INT;
    needsRtlWorkaround = (24 == currentApiLevel) || (25 == currentApiLevel);
  }

  public BulletItemSpan(MarkdownTheme listStyle, int listStyleType)
  {
    style = listStyle;
    shape = listStyleType;
  }
  
  @Override
  public final int getLeadingMargin(boolean first)
  {
    return style.blockMargin;
  }
  
  @Override
  public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout)
  {
    if ((!first) || (!(text instanceof Spanned)) || (((Spanned)text).getSpanStart(this) != start)) {
      return;
    }
    markerPaint.set(paint);
    MarkdownTheme theme = style;
    Paint localPaint = markerPaint;
    localPaint.setColor(localPaint.getColor());
    int strokeWidth = theme.bulletStrokeWidth;
    if (strokeWidth != 0) {
      localPaint.setStrokeWidth(strokeWidth);
    }
    int save = canvas.save();
    try
    {
      int width = style.blockMargin;
      int height = (int)(markerPaint.descent() - markerPaint.ascent() + 0.5F);
      int side = Math.min(style.blockMargin, height) / 2;
      int marginLeft = (width - side) / 2;
      int left;
      int right;
      if (needsRtlWorkaround)
      {
        int difference;
        if (dir < 0) {
          difference = x - (layout.getWidth() - width * shape);
        } else {
          difference = width * shape - x;
        }
        int l = x + marginLeft * dir;
        int r = dir * side + l;
        left = Math.min(l, r) + dir * difference;
        right = Math.max(l, r) + dir * difference;
      }
      else
      {
        left = (dir <= 0 ? x - width : x) + marginLeft;
        right = left + side;
      }
      int markerTop = baseline + (int)((markerPaint.descent() + markerPaint.ascent()) / 2.0F + 0.5F) - side / 2;
      int markerBottom = side + markerTop;
      // 0 draws a filled circle, 1 an outlined circle, anything else a filled square
      if ((shape == 0) || (shape == 1))
      {
        ovalBounds.set(left, markerTop, right, markerBottom);
        Paint.Style paintStyle;
        if (shape == 0) {
          paintStyle = Paint.Style.FILL;
        } else {
          paintStyle = Paint.Style.STROKE;
        }
        markerPaint.setStyle(paintStyle);
        canvas.drawOval(ovalBounds, markerPaint);
      }
      else
      {
        rectBounds.set(left, markerTop, right, markerBottom);
        markerPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectBounds, markerPaint);
      }
    }
    finally
    {
      canvas.restoreToCount(save);
    }
  }
  
  private final Paint markerPaint = ObjectPool.paint();
  private final RectF ovalBounds = ObjectPool.rectF();
  private final Rect rectBounds = ObjectPool.rect();
  private MarkdownTheme style;
  private final int shape;
}
