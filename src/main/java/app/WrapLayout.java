/*
 * Places visible children left to right and wraps them onto new rows when the next one would pass
 * the right padding edge, unless single-line mode is on. Gaps between children come from styled
 * attributes or the protected setters. onMeasure walks the rows to find its own size, and onLayout
 * repeats the same row logic to position children, mirroring them for right-to-left, tagging each
 * with its row index and counting rows.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

public class WrapLayout extends ViewGroup {
    private int horizontalSpacing;
    private int rowCount;
    private boolean singleLine;
    private int verticalSpacing;

    public WrapLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public WrapLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Spacing is read in pixels, defaulting to 0: index 1 is the vertical gap and index 0 the
     * horizontal gap.
     */
    public WrapLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.singleLine = false;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, com.honda.hondaevents.R.styleable.WrapLayout, 0, 0);
        this.verticalSpacing = obtainStyledAttributes.getDimensionPixelSize(1, 0);
        this.horizontalSpacing = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        obtainStyledAttributes.recycle();
    }

    /**
     * These setters only store the gap; they do not request a new layout themselves.
     */
    protected final void setVerticalSpacing(int i) {
        this.verticalSpacing = i;
    }

    protected final void setHorizontalSpacing(int i) {
        this.horizontalSpacing = i;
    }

    public boolean isSingleLine() {
        return this.singleLine;
    }

    public void setSingleLine(boolean z) {
        this.singleLine = z;
    }

    @Override
    protected void onMeasure(int i, int i2) {
        int i3;
        int size = View.MeasureSpec.getSize(i);
        int mode = View.MeasureSpec.getMode(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int mode2 = View.MeasureSpec.getMode(i2);
        // An unspecified width gives no limit, so children do not wrap while measuring.
        if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.EXACTLY) {
            i3 = size;
        } else {
            i3 = Integer.MAX_VALUE;
        }
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int i8 = 0;
        int i9 = paddingTop;
        // paddingLeft is reused as the row's x cursor, i9 as the current row's top, and paddingTop
        // as the bottom of the child placed last.
        for (int i6 = 0; i6 < getChildCount(); i6++) {
            View childAt = getChildAt(i6);
            if (childAt.getVisibility() != 8) {
                int i10 = 0;
                int i11 = 0;
                measureChild(childAt, i, i2);
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    i11 = marginLayoutParams.leftMargin;
                    i10 = marginLayoutParams.rightMargin;
                }
                // Start a new row below the previous child when this one does not fit
                if (paddingLeft + i11 + childAt.getMeasuredWidth() > i3 - paddingRight && !isSingleLine()) {
                    // With a limit of 100, no padding, 40-wide children and horizontal spacing 10,
                    // children start at x 0 and 50; the third would end at 100 + 40 = 140, so it
                    // returns to the left padding.
                    paddingLeft = getPaddingLeft();
                    // The new row starts one vertical gap below the bottom of the child placed
                    // just before.
                    i9 = this.verticalSpacing + paddingTop;
                }
                int measuredWidth = paddingLeft + i11 + childAt.getMeasuredWidth();
                if (measuredWidth > i8) {
                    i8 = measuredWidth;
                }
                paddingLeft += i11 + i10 + childAt.getMeasuredWidth() + this.horizontalSpacing;
                // Only the last child's right margin is added to the width.
                if (i6 == getChildCount() - 1) {
                    i8 += i10;
                }
                paddingTop = i9 + childAt.getMeasuredHeight();
            }
        }
        // Padding is added, then each dimension is clamped to the limit for AT_MOST or set to the
        // given size for EXACTLY.
        int paddingRight2 = i8 + getPaddingRight();
        int paddingBottom2 = paddingTop + getPaddingBottom();
        if (mode == View.MeasureSpec.AT_MOST) {
            paddingRight2 = Math.min(paddingRight2, size);
        } else if (mode == View.MeasureSpec.EXACTLY) {
            paddingRight2 = size;
        }
        if (mode2 == View.MeasureSpec.AT_MOST) {
            paddingBottom2 = Math.min(paddingBottom2, size2);
        } else if (mode2 == View.MeasureSpec.EXACTLY) {
            paddingBottom2 = size2;
        }
        setMeasuredDimension(paddingRight2, paddingBottom2);
    }

    @Override // android.view.ViewGroup
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int i5;
        int paddingLeft;
        int i6;
        // With no children the row count is 0; otherwise it starts at 1 and grows with each wrap.
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        if (ViewCompat.getLayoutDirection(this) == 1) {
            i5 = 1;
        } else {
            i5 = 0;
        }
        if (i5 != 0) {
            paddingLeft = getPaddingRight();
        } else {
            paddingLeft = getPaddingLeft();
        }
        if (i5 != 0) {
            i6 = getPaddingLeft();
        } else {
            i6 = getPaddingRight();
        }
        int paddingTop = getPaddingTop();
        // Right limit for children: full width minus end padding, while start padding is where
        // each row's cursor begins.
        int i7 = (i3 - i) - i6;
        int i8 = paddingLeft;
        int measuredHeight = paddingTop;
        for (int i9 = 0; i9 < getChildCount(); i9++) {
            View childAt = getChildAt(i9);
            // Gone children take no space and are tagged -1 instead of a row index.
            if (childAt.getVisibility() == 8) {
                childAt.setTag(com.honda.hondaevents.R.id.row_index_key, -1);
            } else {
                int i10 = 0;
                int i11 = 0;
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    // Layout uses start and end margins, whereas measuring uses left and right
                    // margins.
                    i11 = MarginLayoutParamsCompat.getMarginStart(marginLayoutParams);
                    i10 = MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams);
                }
                int measuredWidth = childAt.getMeasuredWidth();
                if (!this.singleLine && i8 + i11 + measuredWidth > i7) {
                    paddingTop = this.verticalSpacing + measuredHeight;
                    this.rowCount++;
                    i8 = paddingLeft;
                }
                childAt.setTag(com.honda.hondaevents.R.id.row_index_key, Integer.valueOf(this.rowCount - 1));
                int measuredWidth2 = i8 + i11 + childAt.getMeasuredWidth();
                measuredHeight = paddingTop + childAt.getMeasuredHeight();
                // Right-to-left positions are mirrored against the limit: width 200, no padding or
                // margins, a 40-wide child at cursor 0 lands at 0 to 40 left-to-right and 160 to
                // 200 right-to-left.
                if (i5 != 0) {
                    childAt.layout(i7 - measuredWidth2, paddingTop, (i7 - i8) - i11, measuredHeight);
                } else {
                    childAt.layout(i8 + i11, paddingTop, measuredWidth2, measuredHeight);
                }
                i8 += i11 + i10 + childAt.getMeasuredWidth() + this.horizontalSpacing;
            }
        }
    }

    /**
     * Reflects the most recent onLayout, so it is only meaningful after a layout pass.
     */
    protected final int getRowCount() {
        return this.rowCount;
    }
}
