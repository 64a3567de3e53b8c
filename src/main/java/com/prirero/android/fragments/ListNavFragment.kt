/*
 * Shows a list nav's rows in a RecyclerView and lets rows be swiped to run app scripts.
 * ListNavFragment loads rows through SourceLoader in the view lifecycle scope, turns each raw map
 * into row info with the render type's calculator, and hands the result to the ListNavView; it
 * reloads when the data source's triggers fire. SwipeCallback, attached through an
 * ItemTouchHelper, reads each row's swipe actions to decide which directions are allowed. It draws
 * a colored background and tinted icon under the moving row, then on release redraws the row in
 * place and runs the matching action's script, with a failing script shown as a snackbar through
 * the fragment.
 */
package com.prirero.android.fragments

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.models.block.SwipeAction
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import java.util.concurrent.atomic.AtomicBoolean
import app.AppDependencies
import app.ImageLoader
import common.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.honda.hondaevents.R
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.SearchableAndFilterableNavDoc
import com.prirero.android.utils.RenderValues
import com.prirero.android.utils.ReloadTriggers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import o.ListNavView

/**
 * The list nav (list_nav without remote_ds): the rows of the nav's data source, each made by the
 * row type's calculator; swiping a row runs its swipe action (see [SwipeCallback]).
 */
class ListNavFragment : ScrollableNavFragment<SearchableAndFilterableNavDoc, ListNavView>() {

  /**
   * One helper per fragment instance, so its SwipeCallback and the backgrounds and icons it caches
   * outlive a recreated view.
   */
  private val itemTouchHelper = ItemTouchHelper(SwipeCallback(this))

  /**
   * Null whenever navView is null, so every use has to handle a missing list.
   */
  override val recyclerView: RecyclerView?
    get() = navView?.recyclerView

  /** Redraws a swiped row so it returns to its place. */
  internal val resetPosition: (RecyclerView.ViewHolder) -> Unit = { holder ->
    navView?.listAdapter()?.notifyItemChanged(holder.absoluteAdapterPosition)
  }

  /** A swipe action's app script failed: the network error is shown. */
  internal val onASError: () -> Unit = {
    recyclerView?.let { Snackbar.make(it, trHelper.read("general.network_error"), Snackbar.LENGTH_SHORT).show() }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflateFragmentView(inflater, container, R.layout.fragment_list_nav)
    ListNavView(this, navDoc!!, view)
    // recyclerView is read through navView, so this must come after the ListNavView is built; the
    // same helper is attached again each time the view is recreated.
    itemTouchHelper.attachToRecyclerView(recyclerView)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Loading waits for the view because the job runs in viewLifecycleOwner's scope and is
    // cancelled with the view.
    loadRows(true)
  }

  /**
   * Keeps the parent's triggers and adds the data source's, so a change reported by any of them
   * calls onReloadTriggered; without a data source only the parent's are returned.
   */
  override fun getReloadTriggers(): ReloadTriggers =
    super.getReloadTriggers().apply { navDoc?.dataSource?.let { addAll(it.reloadTriggers) } }

  override fun onReloadTriggered() {
    // Forces the same full load as the first one.
    loadRows(true)
  }

  /** Loads the nav's rows (from the server when [firstLoad], else from the stored answer when there is one) and shows them. */
  private fun loadRows(firstLoad: Boolean) {
    val doc = navDoc ?: return
    val calculator = doc.rowRenderType.getRowInfoCalculator<BaseRowInfo>(doc)
    // Cancels a load still running so an older answer can't overwrite a newer one in showRows.
    sourceLoaderJob?.cancel(null)
    sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launch {
      // A null answer becomes an empty list, rows the calculator maps to null are dropped, and
      // with no calculator every row is dropped; e.g. three maps where one yields null show two
      // rows. An error is handed to onRowInfosError and nothing is shown for it.
      SourceLoader.forDataSource(doc.dataSource, doc.id).load<List<Map<String, Any?>>?>(firstLoad)
        .map { rows -> rows.orEmpty().mapNotNull { calculator?.preCalculateRow(RenderValues(it)) } }
        .catch { onRowInfosError(it) }
        .collect { navView?.showRows(it) }
    }
  }
}

/**
 * Draws the background and icon of a row's swipe actions and runs the matching app script once a row is swiped.
 */
class SwipeCallback internal constructor(private val fragment: ListNavFragment) :
  ItemTouchHelper.SimpleCallback(0, 0) {

  /**
   * Icon size in pixels, 48 dp at the system density, computed on first use and shared by both
   * sides; e.g. density 2.75 gives 132.
   */
  private var iconSize: Int? = null

  /**
   * Drawn when the row moves right (dX > 0); set only when the image finishes loading, so until
   * then no icon is drawn.
   */
  private var leftIcon: Drawable? = null

  private var rightIcon: Drawable? = null

  /**
   * Fill behind a row moving right; rightBackground is the fill behind a row moving left.
   */
  private var leftBackground: ColorDrawable? = null

  private var rightBackground: ColorDrawable? = null

  /**
   * Gap of 8 dp between the icon and the row edge, computed on the first draw.
   */
  private var iconMargin: Int? = null

  /**
   * Each side is loaded once per callback: the first row that asks for a side fixes its color and
   * icon for every later row.
   */
  private val rightRequested = AtomicBoolean(false)

  private val leftRequested = AtomicBoolean(false)

  /**
   * While a swipe is in progress the selected tab's view is disabled; any other state, including
   * idle after release, enables it again.
   */
  override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
    super.onSelectedChanged(viewHolder, actionState)
    fragment.navView?.selectedTab()?.view?.let { it.isEnabled = actionState != ItemTouchHelper.ACTION_STATE_SWIPE }
  }

  /**
   * Starts from SimpleCallback's default, 0 here since it was built with no swipe dirs, so a row
   * with no position or no swipe actions can't be swiped. ANY enables both directions, while RIGHT
   * and LEFT each add their own. A RIGHT action fills the left side because swiping right uncovers
   * the row's left edge, and LEFT fills the right side.
   */
  override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
    var result = super.getSwipeDirs(recyclerView, viewHolder)
    val swipeActions = swipeActionsFor(viewHolder) ?: return result
    swipeActions.firstOrNull { it.direction == SwipeAction.Direction.ANY }?.let { info ->
      loadRightAction(info.backgroundColor, info.icon, info.iconTint)
      loadLeftAction(info.backgroundColor, info.icon, info.iconTint)
      result = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    }
    swipeActions.firstOrNull { it.direction == SwipeAction.Direction.RIGHT }?.let {
      loadLeftAction(it.backgroundColor, it.icon, it.iconTint)
      result = result or ItemTouchHelper.RIGHT
    }
    swipeActions.firstOrNull { it.direction == SwipeAction.Direction.LEFT }?.let {
      loadRightAction(it.backgroundColor, it.icon, it.iconTint)
      result = result or ItemTouchHelper.LEFT
    }
    return result
  }

  override fun onChildDraw(
    c: Canvas,
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean
  ) {
    val view = viewHolder.itemView
    // A positive dX covers the row's left edge up to dX, e.g. left 0 and dX 120 give bounds
    // 0..120. Otherwise the span runs from right + dX to right, e.g. right 1080 and dX -120 give
    // 960..1080, and a dX of zero lands here with zero width.
    if (dX > 0f) {
      leftBackground?.apply {
        setBounds(view.left, view.top, view.left + dX.toInt(), view.bottom)
        draw(c)
      }
    } else {
      rightBackground?.apply {
        setBounds(view.right + dX.toInt(), view.top, view.right, view.bottom)
        draw(c)
      }
    }

    val margin = iconMargin ?: Resources.getSystem().displayMetrics.density
      .times(8f)
      .toInt()
      .also { iconMargin = it }

    if (dX > 0f) leftIcon?.apply {
      val left = view.left + margin
      // Centers the icon vertically: a 200 px row with a 132 px icon gets top = view.top + 34.
      val top = view.top + (view.bottom - view.top - intrinsicHeight) / 2
      setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight)
      draw(c)
    } else rightIcon?.apply {
      val right = view.right - margin
      val top = view.top + (view.bottom - view.top - intrinsicHeight) / 2
      setBounds(right - intrinsicWidth, top, right, top + intrinsicHeight)
      draw(c)
    }
    // super translates the row by dX, uncovering the background and icon drawn above.
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
  }

  /**
   * The row is redrawn first so it returns to its place even when no action runs. An ANY action
   * wins whatever the direction and ends the method; otherwise RIGHT picks a RIGHT action and any
   * other direction a LEFT one.
   */
  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    fragment.resetPosition(viewHolder)
    val swipeActions = swipeActionsFor(viewHolder) ?: return
    val executor = AppDependencies.appScriptsExecutor
    swipeActions.firstOrNull { it.direction == SwipeAction.Direction.ANY }?.run {
      executor.executeAppScript(action, onError = { fragment.onASError() })
      return
    }
    swipeActions.firstOrNull {
      if (direction == ItemTouchHelper.RIGHT) it.direction == SwipeAction.Direction.RIGHT else it.direction == SwipeAction.Direction.LEFT
    }?.apply {
      executor.executeAppScript(action, onError = { fragment.onASError() })
    }
  }

  /**
   * Returns null for a holder with no adapter position (NO_POSITION); otherwise returns the swipe
   * actions of the row info at that index in the adapter's visible list.
   */
  private fun swipeActionsFor(holder: RecyclerView.ViewHolder): List<SwipeAction>? {
    val position = holder.absoluteAdapterPosition
    val info: BaseRowInfo? = if (position == RecyclerView.NO_POSITION) {
      null
    } else {
      fragment.navView.listAdapter().visibleList[position] as BaseRowInfo
    }
    return info?.swipeActions
  }

  /**
   * The flag is set before the image loads, so if the load never completes, rightIcon stays null
   * and only the background is drawn for this side.
   */
  private fun loadRightAction(backgroundColor: String?, icon: String?, iconTint: String?) {
    if (!rightRequested.getAndSet(true)) {
      rightBackground = ColorDrawable(fragment.themeHelper.parseColor(backgroundColor, 0))
      val size = iconSize ?: Resources.getSystem().displayMetrics.density
        .times(48f)
        .toInt()
        .also { iconSize = it }
      val tint = fragment.themeHelper.parseColor(iconTint, -1)
      val context = fragment.requireContext()
      ImageLoader.loadImage(icon, context, size, size, object : ImageLoader.ImageLoadCallback() {
        override fun onLoadingComplete(resource: Drawable?) {
          super.onLoadingComplete(resource)
          resource?.setTint(tint)
          rightIcon = resource
        }
      }, 32)
    }
  }

  /**
   * Mirror of loadRightAction for the left side, filling leftBackground and leftIcon.
   */
  private fun loadLeftAction(backgroundColor: String?, icon: String?, iconTint: String?) {
    if (!leftRequested.getAndSet(true)) {
      leftBackground = ColorDrawable(fragment.themeHelper.parseColor(backgroundColor, 0))
      val size = iconSize ?: Resources.getSystem().displayMetrics.density
        .times(48f)
        .toInt()
        .also { iconSize = it }
      val tint = fragment.themeHelper.parseColor(iconTint, -1)
      val context = fragment.requireContext()
      ImageLoader.loadImage(icon, context, size, size, object : ImageLoader.ImageLoadCallback() {
        override fun onLoadingComplete(resource: Drawable?) {
          super.onLoadingComplete(resource)
          resource?.setTint(tint)
          leftIcon = resource
        }
      }, 32)
    }
  }

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    // Rows are never dragged to a new place; only swiping is handled.
    return false
  }
}

/**
 * Row load errors are only logged; the list keeps whatever it showed before.
 */
fun onRowInfosError(e: Throwable) {
  Logger.error(e)
}
