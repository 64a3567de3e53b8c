/*
 * Declares getting a View, applying a named View, and setting log status.
 */
package o;

import android.view.View;

public interface ViewHost {
    void setLogStatus(LogStatus status);

    View getView();
    void applyView(View view, String name, boolean inheritContext);
}
