/*
 * Hosts a submenu ToolbarMenuLayout inside a scroll container chosen from the toolbar's position:
 * a HorizontalScrollView for TOP and a ScrollView otherwise. Each onMeasure reads the position,
 * creates the needed container on first use, moves the menu out of the other one and sizes the
 * container, shrinking it to a snapped length when the menu outgrows an AT_MOST limit. onLayout
 * then places the container that matches. The background is a rounded GradientDrawable whose
 * corners depend on the position.
 */
package o;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.qq;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.util.List;

// Wraps the menu view in a scroll container so it can scroll when it grows larger than the available space.
public final class MenuContainerView extends ViewGroup {

  /**
   * Created with this view's own attrs and style and marked as a submenu; it is moved between the
   * two scroll containers rather than recreated.
   */
  final ToolbarMenuLayout menu;
  private final int fadingEdgeLength;
  /**
   * Stored because updateBackground builds a fresh drawable each time and needs the color; it is
   * 0, fully transparent, until setBackgroundColor is called.
   */
  private int backgroundColor;
  private HorizontalScrollView horizontalScroll;
  private ScrollView verticalScroll;

  public MenuContainerView(Context context) {
    this(context, null);
  }

  public MenuContainerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MenuContainerView(Context context, AttributeSet attrs, int defAttr) {
    super(context, attrs, defAttr);

    menu = new ToolbarMenuLayout(context, attrs, defAttr);
    menu.setIsSubmenu(true);
    fadingEdgeLength = qq.a(getContext(), 48);
  }

  /**
   * Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, in pixels, so a
   * radius of 8 is 8 px on every screen density.
   */
  private void updateBackground() {
    final ToolbarCoordinatorLayout.LayoutParams.Position position = getPosition();

    final GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.RECTANGLE);

    float radius = 8;
    // TOP rounds only the bottom two corners, LEFT only the right two, and every other position
    // the left two.
    if (position == ToolbarCoordinatorLayout.LayoutParams.Position.TOP) {
      drawable.setCornerRadii(new float[] { 0, 0, 0, 0, radius, radius, radius, radius });
    } else if (position == ToolbarCoordinatorLayout.LayoutParams.Position.LEFT) {
      drawable.setCornerRadii(new float[] { 0, 0, radius, radius, radius, radius, 0, 0 });
    } else {
      drawable.setCornerRadii(new float[] { radius, radius, 0, 0, 0, 0, radius, radius });
    }

    drawable.setColor(backgroundColor);

    ViewCompat.setBackground(this, drawable);
  }

  /**
   * Falls back to TOP when the parent is not a MenuToolbar or has no layout params.
   * RemoteActionCompatParcelizer wins, and position is used only when it is null.
   */
  final ToolbarCoordinatorLayout.LayoutParams.Position getPosition() {
    ToolbarCoordinatorLayout.LayoutParams.Position position = ToolbarCoordinatorLayout.LayoutParams.Position.TOP;
    // Only a ContextualToolbar parent is consulted; any other parent, or none, yields TOP. The
    // cast below requires that toolbar's layout params to be
    // ToolbarCoordinatorLayout.LayoutParams.
    if (getParent() instanceof ContextualToolbar) {
      ContextualToolbar toolbar = (ContextualToolbar) getParent();
      ToolbarCoordinatorLayout.LayoutParams params = (ToolbarCoordinatorLayout.LayoutParams) toolbar.getLayoutParams();
      if (params != null) {
        position = params.RemoteActionCompatParcelizer;
        if (position == null) {
          position = params.position;
        }
      }
    }
    return position;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (changed) {
      updateBackground();
    }
    // Only the container matching the current position is placed, at the top-left corner with its
    // measured size; the null checks cover a layout before that container was created in
    // onMeasure.
    if (getPosition() == ToolbarCoordinatorLayout.LayoutParams.Position.TOP) {
      if (horizontalScroll != null) {
        horizontalScroll.layout(0, 0, horizontalScroll.getMeasuredWidth(), horizontalScroll.getMeasuredHeight());
      }
    } else {
      if (verticalScroll != null) {
        verticalScroll.layout(0, 0, verticalScroll.getMeasuredWidth(), verticalScroll.getMeasuredHeight());
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (getPosition() == ToolbarCoordinatorLayout.LayoutParams.Position.TOP) {
      if (horizontalScroll == null) {
        horizontalScroll = new HorizontalScrollView(getContext());
        horizontalScroll.setHorizontalScrollBarEnabled(false);
        horizontalScroll.setHorizontalFadingEdgeEnabled(true);
        horizontalScroll.setFadingEdgeLength(fadingEdgeLength);
        updateBackground();
      }
      // A view can have only one parent, so the other container is detached and emptied before the
      // menu is added here; otherwise addView would throw IllegalStateException.
      if (verticalScroll != null && verticalScroll.getParent() == this) {
        removeView(verticalScroll);
        verticalScroll.removeAllViews();
      }
      if (horizontalScroll.getParent() == null) {
        horizontalScroll.addView(menu);
        addView(horizontalScroll);
      }

      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
      int width = maxWidth;
      // Only AT_MOST shrinks the width; EXACTLY and UNSPECIFIED specs pass through. For a content
      // size of 600 and an AT_MOST limit of 400, the width becomes menu.getSnappedOffset(400).
      if (widthMode == MeasureSpec.AT_MOST && menu.measureContentLength() > maxWidth) {
        // The menu is too large, let it pick a size within the limit.
        width = menu.getSnappedOffset(maxWidth);
      }
      // The chosen size keeps the original mode, so an AT_MOST spec stays AT_MOST with the snapped
      // width, and this view takes exactly the container's measured size.
      this.horizontalScroll.measure(MeasureSpec.makeMeasureSpec(width, widthMode), heightMeasureSpec);
      setMeasuredDimension(this.horizontalScroll.getMeasuredWidth(), this.horizontalScroll.getMeasuredHeight());
    } else {
      if (verticalScroll == null) {
        verticalScroll = new ScrollView(getContext());
        verticalScroll.setVerticalScrollBarEnabled(false);
        verticalScroll.setVerticalFadingEdgeEnabled(true);
        verticalScroll.setFadingEdgeLength(fadingEdgeLength);
        updateBackground();
      }
      if (horizontalScroll != null && horizontalScroll.getParent() == this) {
        removeView(horizontalScroll);
        horizontalScroll.removeAllViews();
      }
      if (verticalScroll.getParent() == null) {
        verticalScroll.addView(menu);
        addView(verticalScroll);
      }

      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
      int height = maxHeight;
      // Same rule as the TOP branch on the other axis: for content of 900 and an AT_MOST height of
      // 500, the height becomes menu.getSnappedOffset(500).
      if (heightMode == MeasureSpec.AT_MOST && menu.measureContentLength() > maxHeight) {
        // The menu is too large, let it pick a size within the limit.
        height = menu.getSnappedOffset(maxHeight);
      }
      this.verticalScroll.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, heightMode));
      setMeasuredDimension(this.verticalScroll.getMeasuredWidth(), this.verticalScroll.getMeasuredHeight());
    }
  }

  /**
   * Also clears the menu's own children, which removing the scroll container alone would leave in
   * place.
   */
  @Override
  public void removeAllViews() {
    super.removeAllViews();
    menu.removeAllViews();
  }

  /**
   * Does not call the superclass: the color is stored and applied through updateBackground's
   * rounded drawable, and the menu gets the same color.
   */
  @Override
  public void setBackgroundColor(final int color) {
    backgroundColor = color;
    menu.setBackgroundColor(color);
    updateBackground();
  }

  public void setMenuItems(List<ContextualToolbarMenuItem> items) {
    menu.setMenuItems(items);
  }
}
