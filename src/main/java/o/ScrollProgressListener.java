/*
 * Keeps the fast scroller in step with a RecyclerView. Scroll state changes become start and
 * finish calls on the scroller's viewProvider, and scroll movements become a position fraction
 * passed to setScrollPosition.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class ScrollProgressListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    private final FastScrollView dialog;
    private List<Object> items = new ArrayList();
    private int lastState = 0;

    public ScrollProgressListener(FastScrollView fastscroller) {
        this.dialog = fastscroller;
    }

    @Override
    public final void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView's idle state; only transitions into or out of idle trigger a
        // call, so switching between dragging and settling calls neither method.
        if (newState == 0 && this.lastState != 0) {
            this.dialog.viewProvider.onScrollFinished();
        } else if (newState != 0 && this.lastState == 0) {
            this.dialog.viewProvider.onScrollStarted();
        }
        this.lastState = newState;
    }

    @Override
    public final void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
        boolean shouldUpdate = false;
        // Updates are skipped while there is no handle view, while the scroller is being scrolled
        // manually, or while the scroller's recyclerView has no children.
        if (!(this.dialog.handleView == null || this.dialog.manuallyScrolling || this.dialog.recyclerView.getChildCount() <= 0)) {
            shouldUpdate = true;
        }
        if (shouldUpdate) {
            updateProgress(recyclerView);
        }
    }

    final void updateProgress(androidx.recyclerview.widget.RecyclerView recyclerView) {
        int computeVerticalScrollOffset;
        int computeVerticalScrollExtent;
        int computeVerticalScrollRange;
        if (this.dialog.orientation == 1) {
            computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
            computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
            computeVerticalScrollRange = recyclerView.computeVerticalScrollRange();
        } else {
            computeVerticalScrollOffset = recyclerView.computeHorizontalScrollOffset();
            computeVerticalScrollExtent = recyclerView.computeHorizontalScrollExtent();
            computeVerticalScrollRange = recyclerView.computeHorizontalScrollRange();
        }
        // Fraction of the scrollable distance: offset 300, range 1000 and extent 400 give 300 /
        // 600 = 0.5. When range equals extent everything fits, and 0 is used instead of dividing
        // by zero.
        float f = computeVerticalScrollRange == computeVerticalScrollExtent ? 0.0f : ((float) computeVerticalScrollOffset) / ((float) (computeVerticalScrollRange - computeVerticalScrollExtent));
        this.dialog.setScrollPosition(f);
        for (Object obj : this.items) {
        }
    }
}
