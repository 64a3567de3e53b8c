package com.prirero.android.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.models.navdoc.NavDoc
import o.NavPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScrollableNavFragmentTest {

    class Feed : ScrollableNavFragment<NavDoc, NavPresenter<*, *>>() {
        val scrolls = ArrayList<Int>()
        override var recyclerView: RecyclerView? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            RecyclerView(inflater.context).also { list ->
                list.layoutManager = object : LinearLayoutManager(inflater.context) {
                    override fun startSmoothScroll(scroller: RecyclerView.SmoothScroller) {
                        scrolls.add(scroller.targetPosition)
                    }
                }
                recyclerView = list
            }
    }

    @Test
    fun retappedBottomItemScrollsTheVisibleScreenToItsTop() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val feed = Feed()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        val broadcaster = LocalBroadcastManager.getInstance(activity)

        broadcaster.sendBroadcastSync(Intent("BottomNavigationNavFragment#TappedOnAlreadyActiveItem"))
        assertEquals(listOf(0), feed.scrolls)

        activity.supportFragmentManager.beginTransaction().hide(feed).setMaxLifecycle(feed, androidx.lifecycle.Lifecycle.State.STARTED).commitNow()
        broadcaster.sendBroadcastSync(Intent("BottomNavigationNavFragment#TappedOnAlreadyActiveItem"))
        assertEquals(listOf(0), feed.scrolls)
    }
}
