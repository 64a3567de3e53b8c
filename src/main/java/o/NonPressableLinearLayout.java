package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The layout still takes its own pressed state. Only passing that state on to its children is
 * dropped.
 */
public class NonPressableLinearLayout extends LinearLayout {
    public NonPressableLinearLayout(Context context) {
        this(context, null);
    }

    public NonPressableLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // The pressed state is not passed on to the children.
    @Override
    protected void dispatchSetPressed(boolean pressed) {
    }
}
