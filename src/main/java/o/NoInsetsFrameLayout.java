/*
 * Lets the base FrameLayout handle the system window insets as usual, but reports them as not
 * consumed by returning false, so the insets keep being offered to views after this one.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose fitSystemWindows always reports the insets as not consumed.
 */
public class NoInsetsFrameLayout extends FrameLayout {
  public NoInsetsFrameLayout(Context context) {
    super(context);
  }

  public NoInsetsFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NoInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected boolean fitSystemWindows(Rect insets) {
    super.fitSystemWindows(insets);
    return false;
  }
}
