/*
 * Supplies the handle and label views for the fast scroller held in the inherited fastScrollView,
 * sized and inset according to its orientation. The create methods cache their views in fields
 * that getLabelTextView, getLabelOffset and createLabelBehavior read later, so those must run
 * after both create methods. Only the label gets an animated behavior here.
 */
package o;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class DividerHelper extends FastScrollViewProvider {
    private View dividerView;
    private View inflatedView;

    @Override
    public final View createHandleView() {
        int verticalInset;
        this.dividerView = new View(this.fastScrollView.getContext());
        boolean vertical = false;
        // When orientation is 1, the inset from dimension 2131165406 is applied on the left and
        // right and the top and bottom get none; for any other orientation it is the reverse.
        if (this.fastScrollView.orientation == 1) {
            verticalInset = 0;
        } else {
            verticalInset = this.fastScrollView.getContext().getResources().getDimensionPixelSize(2131165406);
        }
        if (this.fastScrollView.orientation == 1) {
            vertical = true;
        }
        int horizontalInset = vertical ? this.fastScrollView.getContext().getResources().getDimensionPixelSize(2131165406) : 0;
        Drawable handleDrawable = ColorResolver.getDrawable(this.fastScrollView.getContext(), com.honda.hondaevents.R.drawable.fastscroll__default_handle);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetDrawable insetDrawable = new InsetDrawable(handleDrawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
        View view = this.dividerView;
        // View.setBackground exists from API level 16; older levels fall back to
        // setBackgroundDrawable.
        if (sdkInt >= 16) {
            view.setBackground(insetDrawable);
        } else {
            view.setBackgroundDrawable(insetDrawable);
        }
        View sizedView = this.dividerView;
        int heightRes = 2131165403;
        // The two dimensions swap with orientation: for 1 the width comes from 2131165403 and the
        // height from 2131165405, otherwise the width comes from 2131165405 and the height from
        // 2131165403.
        int width = this.fastScrollView.getContext().getResources().getDimensionPixelSize(this.fastScrollView.orientation == 1 ? 2131165403 : 2131165405);
        if (this.fastScrollView.orientation == 1) {
            heightRes = 2131165405;
        }
        sizedView.setLayoutParams(new ViewGroup.LayoutParams(width, this.fastScrollView.getContext().getResources().getDimensionPixelSize(heightRes)));
        return this.dividerView;
    }

    @Override
    public final View createLabelView(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(this.fastScrollView.getContext()).inflate(2131624066, viewGroup, false);
        this.inflatedView = inflate;
        return inflate;
    }

    @Override
    public final TextView getLabelTextView() {
        return (TextView) this.inflatedView;
    }

    @Override
    public final int getLabelOffset() {
        float halfHandleSize;
        int labelSize;
        // Offset is half the handle's length along the scroll axis minus the label's length: a 40
        // px tall handle and a 100 px tall label give 20 - 100 = -80. Before layout both sizes are
        // 0, which gives 0.
        if (this.fastScrollView.orientation == 1) {
            halfHandleSize = this.dividerView.getHeight() / 2.0f;
            labelSize = this.inflatedView.getHeight();
        } else {
            halfHandleSize = this.dividerView.getWidth() / 2.0f;
            labelSize = this.inflatedView.getWidth();
        }
        return (int) (halfHandleSize - labelSize);
    }

    @Override
    protected final ViewBehavior createLabelBehavior() {
        return new ViewBehaviors.AnimatedBehavior(new VisibilityAnimator.Builder(this.inflatedView).alignPivotX().alignPivotY().build());
    }

    @Override
    protected final ViewBehavior createHandleBehavior() {
        return null;
    }
}
