/*
 * Holds per-line data for a flex layout and grows a bounding box around that line's views. Each
 * updateBounds call widens the box by one view's edges, margins and extra offsets.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public final class FlexLineBounds {
    public int alignSelf;
    public int crossSize;
    float flexBasis;
    float flexGrow;
    boolean isFirst;
    boolean isLast;
    public int itemCount;
    public int lineIndex;
    public int mainSize;
    public int mainSizeSum;
    public int order;
    List<Integer> indices = new ArrayList();
    int firstIndex;
    public int lastIndex;
    /**
     * The max fields start at Integer.MIN_VALUE and the min fields at Integer.MAX_VALUE, so the
     * first updateBounds call takes that view's edges outright.
     */
    public int maxBottom = Integer.MIN_VALUE;
    public int maxRight = Integer.MIN_VALUE;
    public int minLeft = Integer.MAX_VALUE;
    public int minTop = Integer.MAX_VALUE;

    FlexLineBounds() {
    }

    public final void updateBounds(View view, int horizontalMargin, int verticalMargin, int horizontalPadding, int verticalPadding) {
        // The view's layout params must be MarginLayoutParams or the cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams flexItem = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Left and top are pushed out by the margin arguments, right and bottom by the padding
        // arguments; e.g. left 10, leftMargin 4, horizontalMargin 2 gives minLeft 4.
        this.minLeft = Math.min(this.minLeft, (view.getLeft() - flexItem.leftMargin) - horizontalMargin);
        this.minTop = Math.min(this.minTop, (view.getTop() - flexItem.topMargin) - verticalMargin);
        this.maxRight = Math.max(this.maxRight, (view.getRight() + flexItem.rightMargin) + horizontalPadding);
        this.maxBottom = Math.max(this.maxBottom, (view.getBottom() + flexItem.bottomMargin) + verticalPadding);
    }
}
