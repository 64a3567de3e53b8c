// Stand-in for the view whose progress o/ProgressUpdateListener.java sets (library type, not served).
package o;

import android.content.Context;
import android.view.View;

public class ProgressView extends View {
    public float progress;

    public ProgressView(Context context) {
        super(context);
    }
}
