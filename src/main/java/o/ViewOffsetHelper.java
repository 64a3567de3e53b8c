package o;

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
        ViewPositioner.setTop(this.view, this.topAndBottomOffset - (this.view.getTop() - this.layoutTop));
        ViewPositioner.setLeft(this.view, 0 - (this.view.getLeft() - this.layoutLeft));
    }
}
