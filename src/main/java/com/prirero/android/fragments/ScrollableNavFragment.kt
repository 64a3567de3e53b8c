/*
 * Adds scroll-to-top behavior to nav fragments that show a RecyclerView. While the fragment is
 * resumed, a local broadcast with the action BottomNavigationNavFragment#TappedOnAlreadyActiveItem
 * makes it smooth-scroll so the first item sits at the top; subclasses only supply recyclerView.
 */
package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.models.navdoc.NavDoc
import common.Logger
import o.NavPresenter

abstract class ScrollableNavFragment<ND : NavDoc, V : NavPresenter<*, *>>: NavFragment<ND, V>() {
  /**
   * Subclasses return the list to scroll; null makes a scroll request do nothing.
   */
  protected abstract val recyclerView: RecyclerView?

  val scrollToTopReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // Any exception while scrolling, such as from requireContext when detached, is logged as a
      // warning instead of escaping the receiver.
      try {
        scrollToTop()
      } catch (e: Exception) {
        Logger.warn(e, "Couldn't scroll to top triggered from broadcast")
      }
    }
  }

  override fun onResume() {
    super.onResume()
    val filter = IntentFilter("BottomNavigationNavFragment#TappedOnAlreadyActiveItem")
    // Registered only from resume to pause, so a fragment that isn't resumed ignores the
    // broadcast.
    LocalBroadcastManager.getInstance(requireContext()).registerReceiver(scrollToTopReceiver, filter)
  }

  override fun onPause() {
    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(scrollToTopReceiver)
    super.onPause()
  }

  private fun scrollToTop() {
    // Snaps the first item to the list's top edge; with no list or layout manager nothing happens.
    ScrollToTopScroller(requireContext()).also { it.targetPosition = 0 }
      .let { recyclerView?.layoutManager?.startSmoothScroll(it) }
  }

  private class ScrollToTopScroller(context: Context): LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
      return SNAP_TO_START
    }
  }
}
