/*
 * Measures the text once as laid out and, if its last line ends in an ellipsis, turns off
 * single-line mode, allows two lines, takes the text size from the theme's medium text appearance
 * and measures again so the reported size fits the new settings.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that switches to two lines with the medium text size when its last line is ellipsized.
 */
public class EllipsizingTextView extends AppCompatTextView {

  public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public EllipsizingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EllipsizingTextView(Context context) {
    super(context);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    final Layout layout = getLayout();
    if (layout == null) return;

    final int lines = layout.getLineCount();
    if (lines > 0) {
      // Only the last line is checked: with 3 lines and the third cut short, getEllipsisCount(2)
      // is above zero and the switch happens.
      final int ellipsisCount = layout.getEllipsisCount(lines - 1);
      if (ellipsisCount > 0) {
        setSingleLine(false);
        setMaxLines(2);

        final TypedArray a = getContext().obtainStyledAttributes(null, Styleables.TextAppearance.ATTRS, android.R.attr.textAppearanceMedium, android.R.style.TextAppearance_Medium);
        final int textSize = a.getDimensionPixelSize(Styleables.TextAppearance.TEXT_SIZE, 0);
        // A size of 0 means the attribute did not resolve, so the current size is kept.
        if (textSize != 0) {
          setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        a.recycle();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    }
  }
}
