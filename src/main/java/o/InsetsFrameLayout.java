/*
 * FrameLayout that reports each inset rectangle passed to fitSystemWindows to an optional
 * listener, then applies the default framework handling and returns its result.
 */
package o;

import androidx.appcompat.widget.FitWindowsViewGroup;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InsetsFrameLayout extends FrameLayout implements FitWindowsViewGroup {
    /**
     * Null until set; setting null again stops the callbacks.
     */
    private FitWindowsViewGroup.OnFitSystemWindowsListener listener;

    public InsetsFrameLayout(Context context) {
        super(context);
    }

    public InsetsFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setOnFitSystemWindowsListener(FitWindowsViewGroup.OnFitSystemWindowsListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean fitSystemWindows(Rect rect) {
        // Read once into a local so the null check and the call use the same listener.
        FitWindowsViewGroup.OnFitSystemWindowsListener listener = this.listener;
        if (listener != null) {
            listener.onFitSystemWindows(rect);
        }
        return super.fitSystemWindows(rect);
    }
}
