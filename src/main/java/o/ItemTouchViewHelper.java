/*
 * Callbacks for drawing a RecyclerView item view at x and y offsets with an active flag, and for
 * clearing that view.
 */
package o;

import android.view.View;

public interface ItemTouchViewHelper {
    void onDraw(androidx.recyclerview.widget.RecyclerView recyclerView, View view, float dx, float dy, boolean active);

    void clearView(View view);
}
