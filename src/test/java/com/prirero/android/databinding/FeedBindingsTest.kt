package com.prirero.android.databinding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedBindingsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun sliderContentGoesIntoItsParentAndTheIndicatorFollowsThePager() {
        val parent = FrameLayout(context)
        val binding = BlockSliderContentBinding.inflate(LayoutInflater.from(context), parent)
        assertSame(parent, binding.root)
        assertSame(parent, binding.blockPager.parent)

        binding.blockPager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                container.removeView(item as View)
        }
        binding.blockPageIndicator.setViewPager(binding.blockPager)
        binding.blockPageIndicator.setCurrentItem(2)
        assertEquals(2, binding.blockPager.currentItem)
    }

    @Test
    fun blocksListScreenInflatesUnderTheAppThemeWithEveryViewItBinds() {
        val themed = ContextThemeWrapper(context, com.honda.hondaevents.R.style.AppTheme)
        val binding = FragmentBlocksListNavBinding.inflate(LayoutInflater.from(themed))
        assertSame(binding.root, binding.blocksCoordinatorLayout)
        assertSame(binding.swipeRefreshLayout, binding.rvBlocks.parent)
        assertTrue(binding.collapsingLayout.parent === binding.appbar)
    }
}
