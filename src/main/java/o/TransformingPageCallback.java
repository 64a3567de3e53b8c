/*
 * Listens to ViewPager2 page changes and, while pageTransformer is set, checks on every scroll
 * step that each attached child of the layout manager is non-null, throwing IllegalStateException
 * otherwise. Page selection and scroll-state changes are ignored.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class TransformingPageCallback extends ViewPager2.OnPageChangeCallback {
    private final LinearLayoutManager layoutManager;
    /**
     * Public and null by default; while it is null, onPageScrolled returns at once.
     */
    public ViewPager2.PageTransformer pageTransformer;

    public TransformingPageCallback(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageTransformer == null) {
            return;
        }

        // Every attached child must be present while pages are being transformed
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            if (view == null) {
                // The message gives the index and the count, for example pos 1/3 for the second of
                // three children.
                throw new IllegalStateException(String.format(
                        Locale.US, "LayoutManager returned a null child at pos %d/%d while"
                                + " transforming pages", i, layoutManager.getChildCount()));
            }

            layoutManager.getPosition(view);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // No-op
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // No-op
    }
}
