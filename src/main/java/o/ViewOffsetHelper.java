package o;

import androidx.core.view.ViewCompat;
import android.view.View;

final class ViewOffsetHelper {
    final View view;
    int layoutTop;
    int layoutLeft;
    int topAndBottomOffset;
    boolean verticalOffsetEnabled;

    public ViewOffsetHelper(final View view) {
        this.verticalOffsetEnabled = true;
        this.view = view;
    }

    /**
     * Moves the view so that its top sits at the top offset and its left returns to the layout position.
     */
    final void applyOffsets() {
        ViewCompat.offsetTopAndBottom(this.view, this.topAndBottomOffset - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, 0 - (this.view.getLeft() - this.layoutLeft));
    }
}
