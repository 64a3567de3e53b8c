// Stand-in for the fit-system-windows host interface (appcompat's FitWindowsViewGroup, renamed with
// another listener method) that o/InsetsLinearLayout.java implements.
package o;

import android.graphics.Rect;

public interface FitWindowsHost {
    void setOnFitSystemWindowsListener(InsetsListener listener);

    interface InsetsListener {
        void write(Rect rect);
    }
}
