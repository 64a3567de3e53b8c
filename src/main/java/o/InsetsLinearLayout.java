/*
 * LinearLayout that lets one listener see the system window insets given to fitSystemWindows
 * before the default LinearLayout handling receives the same rect.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InsetsLinearLayout extends LinearLayout implements FitWindowsHost {
    public InsetsLinearLayout(Context context) {
        super(context);
    }

    public InsetsLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private FitWindowsHost.InsetsListener insetsListener;

    @Override // o.FitWindowsHost
    public void setOnFitSystemWindowsListener(FitWindowsHost.InsetsListener listener) {
        this.insetsListener = listener;
    }

    @Override
    protected boolean fitSystemWindows(Rect rect) {
        // Copied to a local so the null check and the call use the same reference.
        FitWindowsHost.InsetsListener listener = this.insetsListener;
        if (listener != null) {
            listener.write(rect);
        }
        // The return value always comes from the default handling, so the listener cannot change
        // what this method reports.
        return super.fitSystemWindows(rect);
    }
}
