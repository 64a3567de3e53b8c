/*
 * Lets a listener be registered that receives a Rect when system windows are fitted.
 */
package o;

import android.graphics.Rect;

public interface InsetsProvider {

    public interface OnFitSystemWindowsListener {
        void onFitSystemWindows(Rect rect);
    }

    void setOnFitSystemWindowsListener(OnFitSystemWindowsListener onFitSystemWindowsListener);
}
