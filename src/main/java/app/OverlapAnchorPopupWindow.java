package app;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

class OverlapAnchorPopupWindow extends PopupWindow {
    private static final boolean belowLollipop = Build.VERSION.SDK_INT < 21;
    private boolean overlapAnchor;

    public OverlapAnchorPopupWindow(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        loadAttributes(context, attributeSet, i, 0);
    }

    public OverlapAnchorPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        loadAttributes(context, attributeSet, i, i2);
    }

    private void loadAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        ThemeSupport.StyledAttributes attributes = new ThemeSupport.StyledAttributes(context, context.obtainStyledAttributes(attributeSet, ThemeSupport.Styleable.PopupWindow, i, i2));
        if (attributes.array.hasValue(ThemeSupport.Styleable.PopupWindow_overlapAnchor)) {
            setOverlapAnchor(attributes.array.getBoolean(ThemeSupport.Styleable.PopupWindow_overlapAnchor, false));
        }
        setBackgroundDrawable(attributes.getDrawable(ThemeSupport.Styleable.PopupWindow_android_popupBackground));
        attributes.array.recycle();
    }

    // Below API 21 the overlap is emulated by shifting the popup up by the anchor's height.
    @Override
    public void showAsDropDown(View view, int i, int i2) {
        super.showAsDropDown(view, i, belowLollipop && this.overlapAnchor ? i2 - view.getHeight() : i2);
    }

    @Override
    public void showAsDropDown(View view, int i, int i2, int i3) {
        super.showAsDropDown(view, i, belowLollipop && this.overlapAnchor ? i2 - view.getHeight() : i2, i3);
    }

    @Override
    public void update(View view, int i, int i2, int i3, int i4) {
        super.update(view, i, belowLollipop && this.overlapAnchor ? i2 - view.getHeight() : i2, i3, i4);
    }

    private void setOverlapAnchor(boolean z) {
        if (belowLollipop) {
            this.overlapAnchor = z;
        } else {
            PopupWindowHelper.setOverlapAnchor(this, z);
        }
    }
}
