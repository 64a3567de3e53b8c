/*
 * A ViewPager that turns pages on a timer and can pause while it is touched. start queues message
 * 0 on an inner Handler after interval ms. Each handled tick moves one page in the current
 * direction, wrapping to the other end when cycle is set, and then queues the next tick, so the
 * loop runs until stop or detaching clears the queue. Construction uses reflection to swap the
 * pager's internal scroller for a FactorScroller, whose duration setScrollDurationFactor scales.
 * onTouchEvent pauses and resumes the timer around a touch and, in slide border modes 1 and 2,
 * decides whether the parent may take swipes at the first or last page.
 */
package app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.Logger;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {
    boolean borderAnimation = true;
    boolean cycle = true;
    /**
     * 0 steps backward one page per tick; any other value steps forward.
     */
    int direction = 1;
    /**
     * Milliseconds between ticks, and also the first delay after start.
     */
    private long interval = 1500;
    private boolean autoScrolling = false;
    /**
     * Set only when a touch-down stopped a running loop, so touch-up restarts scrolling only in
     * that case.
     */
    private boolean pausedByTouch = false;
    private boolean stopScrollWhenTouch = true;
    /**
     * Only 1 and 2 turn on border handling in onTouchEvent.
     */
    private int slideBorderMode = 0;
    private float touchX = 0.0f;
    private float downX = 0.0f;
    /**
     * Stays null if initScroller's reflection fails.
     */
    private FactorScroller scroller = null;
    private Handler handler = new AutoScrollHandler();

    public AutoScrollViewPager(Context context) {
        super(context);
        initScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initScroller();
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.ViewGroup
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Handler handler = this.handler;
        if (handler != null) {
            // Drops pending ticks so the self-requeuing loop ends once the view leaves the window.
            handler.removeCallbacksAndMessages(null);
        }
    }

    final class AutoScrollHandler extends Handler {
        private AutoScrollViewPager pager;

        AutoScrollHandler() {
            this.pager = AutoScrollViewPager.this;
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            if (what == 0) {
                AutoScrollViewPager viewPager = this.pager;
                PagerAdapter adapter = viewPager.getAdapter();
                int currentItem = viewPager.getCurrentItem();
                if (adapter != null) {
                    int count = adapter.getCount();
                    // With zero or one page nothing moves, but the tick is still requeued below.
                    if (count > 1) {
                        if (viewPager.direction == 0) {
                            currentItem--;
                        } else {
                            currentItem++;
                        }
                        // With count 5: stepping forward from page 4 gives 5 == count and wraps to
                        // 0; stepping back from page 0 gives -1 and wraps to 4. Without cycle the
                        // page stays put.
                        if (currentItem >= 0) {
                            if (currentItem == count) {
                                if (viewPager.cycle) {
                                    viewPager.setCurrentItem(0, viewPager.borderAnimation);
                                }
                            } else {
                                viewPager.setCurrentItem(currentItem, true);
                            }
                        } else if (viewPager.cycle) {
                            viewPager.setCurrentItem(count - 1, viewPager.borderAnimation);
                        }
                    }
                }
                AutoScrollViewPager outer = this.pager;
                // Removing before sending keeps at most one tick queued.
                outer.handler.removeMessages(0);
                outer.handler.sendEmptyMessageDelayed(0, outer.interval);
            }
        }
    }

    public final void start() {
        this.autoScrolling = true;
        long delay = this.interval;
        // Clearing first stops repeated start calls from queuing several ticks.
        this.handler.removeMessages(0);
        this.handler.sendEmptyMessageDelayed(0, delay);
    }

    public final void stop() {
        this.autoScrolling = false;
        this.handler.removeMessages(0);
    }

    public void setScrollDurationFactor(double factor) {
        this.scroller.scrollDurationFactor = factor;
    }

    // Replaces ViewPager's private scroller so the scroll duration can be scaled.
    private void initScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Reuses the pager's own interpolator so only the duration changes.
            FactorScroller factorScroller = new FactorScroller(getContext(), (Interpolator) interpolatorField.get(null));
            this.scroller = factorScroller;
            scrollerField.set(this, factorScroller);
        } catch (Exception e) {
            // On failure the pager keeps its default scroller.
            Logger.log(e);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.stopScrollWhenTouch) {
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP.
            if (motionEvent.getAction() == 0 && this.autoScrolling) {
                this.pausedByTouch = true;
                stop();
            } else if (motionEvent.getAction() == 1 && this.pausedByTouch) {
                this.pausedByTouch = false;
                start();
            }
        }
        if (this.slideBorderMode == 2 || this.slideBorderMode == 1) {
            this.touchX = motionEvent.getX();
            if (motionEvent.getAction() == 0) {
                this.downX = this.touchX;
            }
            int currentItem = getCurrentItem();
            PagerAdapter adapter = getAdapter();
            // A missing adapter counts as zero pages.
            int count = adapter == null ? 0 : adapter.getCount();
            // Swiping past the first or last page is handled according to the slide border mode.
            if ((currentItem != 0 || this.downX > this.touchX) && (currentItem != count - 1 || this.downX < this.touchX)) {
                // Reached when the drag stays inside the pages, e.g. on page 0 with downX 300 and
                // touchX 200 (moving toward page 1); the pager keeps the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (this.slideBorderMode == 2) {
                // Mode 2 lets the parent take a swipe past the first or last page.
                getParent().requestDisallowInterceptTouchEvent(false);
            } else if (count <= 1) {
                // Mode 1 with at most one page has nowhere to jump.
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.onTouchEvent(motionEvent);
            } else {
                // Mode 1 jumps to the mirror page: with count 5, page 0 goes to 4 and page 4 goes
                // to 0.
                setCurrentItem(count - currentItem - 1, this.borderAnimation);
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.onTouchEvent(motionEvent);
            }
            return super.onTouchEvent(motionEvent);
        }
        // Outside modes 1 and 2 the parent is always kept from intercepting.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(motionEvent);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }
}
