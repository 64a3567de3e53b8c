/*
 * Wraps a ViewPager child so that touches anywhere in this larger FrameLayout drive the pager.
 * Each touch event is shifted so the press point lands on the container's centre, then dispatched
 * to the pager. Child clipping is turned off in every constructor, and the container redraws
 * itself while pages scroll.
 */
package o;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private boolean scrolling = false;

    private Point center = new Point();
    private Point initialTouch = new Point();

    public PagerContainer(Context context) {
        super(context);
        setClipChildren(false);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        try {
            // Child 0 must be a ViewPager; a missing child or a wrong type throws here and is
            // reported as IllegalStateException.
            viewPager = (ViewPager) getChildAt(0);
            viewPager.setOnPageChangeListener(this);
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    /**
     * Only replaces the touch target; it does not register this container as the page-change
     * listener.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        center.x = w / 2;
        center.y = h / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialTouch.x = (int) event.getX();
            initialTouch.y = (int) event.getY();
        }

        // The offset keeps drags relative: in a 600x400 container, a press at (50,100) becomes
        // (300,200), and a later move to (80,100) arrives at (330,200).
        event.offsetLocation(center.x - initialTouch.x,
                center.y - initialTouch.y);
        return viewPager.dispatchTouchEvent(event);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (scrolling) {
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Required for interface
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any state other than idle, meaning dragging or settling, counts as scrolling.
        scrolling = state != 0;
    }
}
