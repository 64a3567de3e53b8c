/*
 * Drives a swipeable carousel screen for a navigation document: a ViewPager filled by an inner
 * FragmentPagerAdapter, plus a circle page indicator. The adapter builds each page fragment from
 * one value map, rendering its title, captions and image through the document's templates, and
 * tracks which page fragments are live. Page changes reach selectPage through the indicator's
 * listener. selectPage hides every live page, shows the selected one and attaches a tap action on
 * the last page. The constructor must create the holder and adapter before applyTheme runs,
 * because theming reads the pager and indicator.
 */
package o;

import common.Logger;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.fragments.CarouselNavFragment;
import com.prirero.android.fragments.CarouselPageFragment;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.navdoc.NavDoc;
import com.prirero.android.utils.RenderValues;
import com.viewpagerindicator.CirclePageIndicator;

import common.TemplateRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CarouselNavPresenter extends NavPresenter<NavDoc, CarouselNavFragment> {
    public CarouselPagerAdapter adapter;
    private PagerHolder holder;

    public final class CarouselPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds only pages that currently exist, keyed by adapter position. instantiateItem adds entries
         * and destroyItem removes them, so selectPage reaches only live page fragments.
         */
        Map<Integer, CarouselPageFragment> fragments = new HashMap();
        /**
         * One map of template values per page. getCount reports this list's size, so its order
         * fixes page order.
         */
        public List<Map<String, Object>> pages = new ArrayList();
        CarouselNavPresenter presenter;

        public CarouselPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.presenter = CarouselNavPresenter.this;
        }

        @Override
        public final Fragment getItem(int i) {
            Bundle bundle = new Bundle();
            Map<String, Object> map = this.pages.get(i);
            RenderValues renderValues = new RenderValues(map);
            // Each caption is rendered from the nav's template against this page's values
            bundle.putString("title", TemplateRenderer.render(this.presenter.doc.getMustacheTemplate("title"), renderValues));
            bundle.putString("caption_top", TemplateRenderer.render(this.presenter.doc.getMustacheTemplate("caption_top"), renderValues));
            bundle.putString("caption_golden", TemplateRenderer.render(this.presenter.doc.getMustacheTemplate("caption_golden"), renderValues));
            bundle.putString("caption_bottom", TemplateRenderer.render(this.presenter.doc.getMustacheTemplate("caption_bottom"), renderValues));
            bundle.putString("img", TemplateRenderer.render(this.presenter.doc.getMustacheTemplate("img"), renderValues));
            CarouselPageFragment carouselPageFragment = new CarouselPageFragment();
            carouselPageFragment.setArguments(bundle);
            carouselPageFragment.setDirectives(ThemeHelper.getInstance().getTheme().getNav(this.presenter.doc));
            // getItem runs only when the fragment manager has no fragment yet for that position.
            // Recording the page here and again in instantiateItem keeps the map right for new and
            // restored fragments alike.
            this.fragments.put(Integer.valueOf(i), carouselPageFragment);
            return carouselPageFragment;
        }

        @Override
        public final int getCount() {
            return this.pages.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            Object obj = super.instantiateItem(viewGroup, i);
            this.fragments.put(Integer.valueOf(i), (CarouselPageFragment) obj);
            return obj;
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            // Removed before the superclass detaches the fragment, so selectPage never calls into
            // a page being torn down.
            this.fragments.remove(Integer.valueOf(i));
            super.destroyItem(viewGroup, i, obj);
        }
    }

    public final class PagerHolder extends NavPresenter.ViewsHolder {
        protected final CirclePageIndicator indicator;
        protected final ViewPager pager;

        public PagerHolder(View view) {
            super(view);
            this.pager = (ViewPager) view.findViewById(com.honda.hondaevents.R.id.pager);
            view.findViewById(com.honda.hondaevents.R.id.toolbar);
            view.findViewById(com.honda.hondaevents.R.id.button_container);
            this.indicator = (CirclePageIndicator) view.findViewById(com.honda.hondaevents.R.id.circles_indicator);
        }
    }

    public CarouselNavPresenter(CarouselNavFragment carouselNavFragment, NavDoc navDoc, View view) {
        super(carouselNavFragment, navDoc, view);
        this.holder = new PagerHolder(view);
        this.adapter = new CarouselPagerAdapter(carouselNavFragment.getChildFragmentManager());
        // The pager keeps no saved state of its own, so its position is set again through
        // selectPage rather than restored by the framework.
        this.holder.pager.setSaveEnabled(false);
        // With clipping off on the padding and the children, neighbouring pages can draw into the
        // pager's padding beside the current one.
        this.holder.pager.setClipToPadding(false);
        this.holder.pager.setAdapter(this.adapter);
        // This 15-pixel margin is temporary, because applyTheme at the end of the constructor
        // replaces it with 20 dp.
        this.holder.pager.setPageMargin(15);
        this.holder.pager.setClipChildren(false);
        this.holder.indicator.setViewPager(this.holder.pager);
        this.holder.indicator.setRadius(DeviceUtilsKt.dpToPx(5.0f));
        // The listener is set on the indicator, not the pager. After setViewPager the indicator
        // receives the pager's page events and passes them on here.
        this.holder.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public final void onPageSelected(int i) {
                CarouselNavPresenter.this.selectPage(i);
            }

            @Override
            public final void onPageScrollStateChanged(int i) {
            }
        });
        applyTheme();
    }

    @Override
    public final NavPresenter.ViewsHolder getViews() {
        return this.holder;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        JsonNode nav = ThemeHelper.getInstance().getTheme().getNav(this.doc);
        Themer.INSTANCE.applyBackgroundTo("view", getView(), nav, null);
        this.holder.pager.setPageMargin((int) DeviceUtilsKt.dpToPx(20.0f));
        // The display width is passed so the theme's image_view width rule can size the pager
        // against the screen.
        int screenWidth = DeviceUtilsKt.displayWidth(getFragment().requireActivity());
        Themer.INSTANCE.applyWidth("image_view", this.holder.pager, nav, screenWidth);
        Themer.INSTANCE.applyPageIndicator("page_control", this.holder.indicator, nav);
    }

    /**
     * Updates the fragment's stored position and the pager, then hides all live pages. A failure
     * in one page's hideData is reported and skipped, so the other pages are still hidden. If page
     * i is not live yet, nothing is shown.
     */
    public final void selectPage(int i) {
        ((CarouselNavFragment) getFragment()).setPosition(i);
        this.holder.pager.setCurrentItem(i);
        CarouselPagerAdapter carouselPagerAdapter = (CarouselPagerAdapter) this.holder.pager.getAdapter();
        for (Map.Entry<Integer, CarouselPageFragment> value : carouselPagerAdapter.fragments.entrySet()) {
            try {
                value.getValue().hideData();
            } catch (Exception e) {
                Logger.report(e);
            }
        }
        if (!(carouselPagerAdapter.fragments == null || carouselPagerAdapter.fragments.get(Integer.valueOf(i)) == null)) {
            carouselPagerAdapter.fragments.get(Integer.valueOf(i)).showData();
            // Only the last page gets the tap action
            if (i + 1 == carouselPagerAdapter.presenter.adapter.getCount()) {
                carouselPagerAdapter.fragments.get(Integer.valueOf(i)).addOnTapAction(carouselPagerAdapter.presenter.getFragment(), carouselPagerAdapter.presenter.doc);
            }
        }
    }
}
