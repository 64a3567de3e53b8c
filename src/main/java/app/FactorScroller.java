package app;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that AutoScrollViewPager puts in place of ViewPager's own: every scroll lasts
 * scrollDurationFactor times its normal duration.
 */
public class FactorScroller extends Scroller {

    public double scrollDurationFactor = 1.0;

    public FactorScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
    }
}
