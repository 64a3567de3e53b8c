/*
 * Uses a fixed, slower speed for smooth scrolls to an adapter position.
 */
package o;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {
    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller pixelSpeedSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: 100 ms per inch, against the library default of
                // 25, so scrolling is four times slower. At densityDpi 480 that is about 0.208 ms
                // per pixel, roughly 208 ms for 1000 pixels.
                return 100.0f / ((float) displayMetrics.densityDpi);
            }
        };
        pixelSpeedSmoothScroller.setTargetPosition(position);
        startSmoothScroll(pixelSpeedSmoothScroller);
    }
}
