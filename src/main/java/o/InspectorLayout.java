/*
 * Measures and places its child items in a single vertical column, padding each child by the
 * offsets that every item decoration of the inspector reports for it. computeDecorations sums
 * those offsets into the shared decorations rect. measureChild, onMeasure and onLayout read that
 * rect right after the call, so it holds only the last child's values. Decorations draw in two
 * passes, one below the children and one above them. Every child must be an InspectorItem, since
 * each one is cast to it.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.pspdfkit.ui.inspector.PropertyInspector;

import java.util.Iterator;

/**
 * A layout view for the property inspector that respects all the item decorations.
 */
public final class InspectorLayout extends ViewGroup {
    /**
     * A helper {@link Rect} for storing decorations.
     */
    private final Rect decorations = new Rect();

    /**
     * Temporary Rect holding the offsets of a single decoration.
     */
    final private Rect tempRect = new Rect();

    /**
     * Sum of the top and bottom decorations of all children, computed during measurement.
     */
    public int decorationHeight = 0;
    private final PropertyInspector inspector;

    public InspectorLayout(Context context, PropertyInspector propertyInspector) {
        super(context);
        this.inspector = propertyInspector;
    }

    private void computeDecorations(InspectorItem view, Rect rect) {
        // The result is a sum, so it starts at zero; with no decorations, every child gets zero
        // offsets.
        rect.set(0, 0, 0, 0);
        Iterator<PropertyInspector.IconCompatParcelizer> it = this.inspector.RemoteActionCompatParcelizer.iterator();
        while (it.hasNext()) {
            PropertyInspector.IconCompatParcelizer next = it.next();
            // Cleared for each decoration, so one that sets no offsets adds nothing instead of
            // repeating the previous decoration's values.
            this.tempRect.set(0, 0, 0, 0);
            next.getItemOffsets(this.tempRect, view, this.inspector);
            rect.left += this.tempRect.left;
            rect.top += this.tempRect.top;
            rect.right += this.tempRect.right;
            rect.bottom += this.tempRect.bottom;
        }
    }

    /**
     * Counts the child's decoration offsets and margins as space already used, so the child's spec
     * shrinks by them. The child's offsets are left in decorations for the caller to read.
     */
    private void measureChild(View view, int widthMeasureSpec, int widthUsed, int heightMeasureSpec, int heightUsed) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        computeDecorations((InspectorItem) view, this.decorations);
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            widthUsed += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            heightUsed += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
        }
        Rect rect = this.decorations;
        // Example: a 300px exact width spec, 16px of used padding, 8px left and right offsets and
        // a match_parent width give the child an exact 268px.
        view.measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, rect.left + rect.right + widthUsed, layoutParams.width), ViewGroup.getChildMeasureSpec(heightMeasureSpec, this.decorations.top + this.decorations.bottom + heightUsed, layoutParams.height));
    }

    @Override protected final void dispatchDraw(Canvas canvas) {
        // Decoration onDraw runs before the children are drawn and onDrawOver runs after, so the
        // first pass paints beneath the items and the second paints on top.
        Iterator<PropertyInspector.IconCompatParcelizer> it = this.inspector.RemoteActionCompatParcelizer.iterator();
        while (it.hasNext()) {
            it.next().onDraw(canvas, this.inspector);
        }
        super.dispatchDraw(canvas);
        Iterator<PropertyInspector.IconCompatParcelizer> it2 = this.inspector.RemoteActionCompatParcelizer.iterator();
        while (it2.hasNext()) {
            it2.next().onDrawOver(canvas, this.inspector);
        }
    }

    @Override protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children stack down from the top padding. x never moves, so each child starts at the
        // left padding plus its left offset and margin.
        int y = getPaddingTop();
        int x = getPaddingLeft();
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            computeDecorations((InspectorItem) childAt, this.decorations);
            int childLeft = x + this.decorations.left;
            if (childAt.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                childLeft += marginLayoutParams.leftMargin;
                y += marginLayoutParams.topMargin;
            }
            int childTop = y + this.decorations.top;
            childAt.layout(childLeft, childTop, childAt.getMeasuredWidth() + childLeft, childAt.getMeasuredHeight() + childTop);
            // Example: top padding 8, top offset 4, bottom offset 2, height 20 and no margin place
            // the child from 12 to 32, and the next child starts at 34.
            y = childTop + childAt.getMeasuredHeight() + this.decorations.bottom;
        }
    }

    @Override protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int paddingLeft = getPaddingLeft() + getPaddingRight();
        // Any mode but MeasureSpec.EXACTLY sizes the width to the widest child
        // plus its horizontal decorations, and never below the horizontal padding.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = paddingLeft;
            for (int index = 0; index < getChildCount(); index++) {
                View childAt = getChildAt(index);
                // When height is also not exact, each child is measured again in the height loop,
                // and that later result is the one onLayout uses.
                measureChild(childAt, widthMeasureSpec, paddingLeft, heightMeasureSpec, 0);
                widthSize = Math.max(childAt.getMeasuredWidth() + this.decorations.left + this.decorations.right, widthSize);
            }
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            int paddingTop = getPaddingTop() + getPaddingBottom();
            int index = 0;
            // Reset so the sum covers only this pass's children; it stays unchanged when the
            // height is exact.
            this.decorationHeight = 0;
            while (index < getChildCount()) {
                View child = getChildAt(index);
                measureChild(child, widthMeasureSpec, paddingLeft, heightMeasureSpec, paddingTop);
                int measuredHeight = child.getMeasuredHeight();
                Rect rect = this.decorations;
                int top = rect.top;
                int bottom = rect.bottom;
                this.decorationHeight += top + bottom;
                // Example: 10px of vertical padding and two 20px children with offsets 4 and 2
                // give a height of 62 and a decorationHeight of 12.
                paddingTop += measuredHeight + top + bottom;
                index++;
            }
            heightSize = paddingTop;
        }
        // With both sizes exact, neither loop ran, so the children are measured here once and the
        // spec sizes are used unchanged.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            for (int index = 0; index < getChildCount(); index++) {
                measureChild(getChildAt(index), widthMeasureSpec, paddingLeft, heightMeasureSpec, getPaddingTop() + getPaddingBottom());
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }
}
