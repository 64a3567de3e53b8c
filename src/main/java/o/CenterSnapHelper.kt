/*
 * Snaps RecyclerView children so that the chosen item's centre lines up with the centre of the
 * padded layout area, measured along the horizontal axis. findSnapView and findTargetSnapPosition
 * both scan the attached children, skip holders that isSnapable rejects, and compare each child's
 * centre with that centre line. calculateDistanceToFinalSnap then gives the scroll needed to close
 * the gap. The RecyclerView stored on attach is used to look up each child's holder, and one
 * OrientationHelper is cached and rebuilt when a different layout manager is passed in.
 */
package o

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper as BaseSnapHelper

class CenterSnapHelper : BaseSnapHelper() {

    /**
     * Cached helper that getHelper replaces whenever the layout manager it wraps differs from the
     * one passed in.
     */
    private var orientationHelper: OrientationHelper? = null
    /**
     * Both scanning methods read this with !!, so they need attachToRecyclerView to have stored a
     * non-null view first.
     */
    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The base class sets up its snapping on the new view first, and the reference is then
        // kept for holder lookups.
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // The x distance runs from the centre line to the target's centre and y is always 0. For
        // example, a child centred at 500 against a centre of 516 scrolls by -16 px.
        val helper = getHelper(layoutManager)
        // Halving uses integer division: a 101-px child starting at 450 has its centre at 450 + 50
        // = 500.
        val childCenter = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2
        return intArrayOf(childCenter - (helper.startAfterPadding + helper.totalSpace / 2), 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // A null manager, no attached children, or no snappable child all yield null.
        if (layoutManager == null) {
            return null
        }

        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }

        val helper = getHelper(layoutManager)
        val helperStart = helper.startAfterPadding
        // Half the padded space; helperStart plus this is the centre line, so padding 16 and space
        // 1000 give 516.
        val helperEnd = helper.totalSpace / 2

        // Starting at MAX_VALUE lets the first snappable child always win, and the strict
        // comparison below keeps the earliest child when two are equally close.
        var absDistanceToView = Integer.MAX_VALUE
        var targetView: View? = null

        for (intCount in 0 until childCount) {
            val child = layoutManager.getChildAt(intCount)

            if (child != null) {
                // Children whose holders fail isSnapable are never candidates.
                if (recyclerView!!.findContainingViewHolder(child).isSnapable()) {
                    val childStart = helper.getDecoratedStart(child)
                    val childHalfWidth = helper.getDecoratedMeasurement(child) / 2
                    val childCenter = childStart + childHalfWidth
                    val distanceToBeginningOfScreen = childCenter - (helperStart + helperEnd)
                    val absDistanceToViewTemp = Math.abs(distanceToBeginningOfScreen)

                    if (absDistanceToViewTemp < absDistanceToView) {
                        absDistanceToView = absDistanceToViewTemp
                        targetView = child
                    }
                }
            }
        }

        return targetView
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        // Returns an adapter position, or NO_POSITION for a null manager, an empty adapter, or no
        // usable neighbour.
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION
        }

        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        var closestViewBeforeCenter: View? = null
        var closestViewAfterCenter: View? = null

        // Sentinels: the nearest after-centre gap starts at MAX_VALUE, and the before-centre gap
        // starts at MIN_VALUE so that any gap of zero or less replaces it.
        var closestStartAfterCenter = Integer.MAX_VALUE
        var distanceFromCenterToBeforeViewHolderStart = Integer.MIN_VALUE

        val helper = getHelper(layoutManager)
        val childCount = layoutManager.childCount


        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)

            if (child != null) {
                if (recyclerView!!.findContainingViewHolder(child).isSnapable()) {
                    val childStart = helper.getDecoratedStart(child)
                    val childHalfOfTheView = helper.getDecoratedMeasurement(child) / 2
                    val childCenterLocus = childStart + childHalfOfTheView

                    val helperStart = helper.startAfterPadding
                    val helperHalfOfTheView = helper.totalSpace / 2
                    val helperCenterLocus = helperStart + helperHalfOfTheView
                    // Signed gap to the child's centre: negative before the line, positive after
                    // it, and zero exactly on it, in which case the child counts for both sides
                    // below.
                    val distanceFromCenterToViewHolderStart = childCenterLocus - helperCenterLocus

                    // If we are before the center
                    if (distanceFromCenterToViewHolderStart <= 0 && distanceFromCenterToViewHolderStart > distanceFromCenterToBeforeViewHolderStart) {
                        // Update the distance
                        distanceFromCenterToBeforeViewHolderStart = distanceFromCenterToViewHolderStart
                        closestViewBeforeCenter = child
                    }

                    // If we are after the center
                    if (distanceFromCenterToViewHolderStart >= 0 && distanceFromCenterToViewHolderStart < closestStartAfterCenter) {
                        // Update the distance
                        closestStartAfterCenter = distanceFromCenterToViewHolderStart
                        closestViewAfterCenter = child
                    }
                }
            }
        }

        // Zero velocity counts as backward. Managers that scroll horizontally read velocityX, and
        // all others read velocityY.
        val forwardDirection = if (layoutManager.canScrollHorizontally()) {

            // A positive velocity means scrolling forward
            velocityX > 0
        } else {

            // A positive velocity means scrolling forward
            velocityY > 0
        }


        // If we are moving forward, and the closest view after center is not null we have found the snapable view
        if (forwardDirection && closestViewAfterCenter != null) {
            // A forward fling lands on the nearest child centred at or past the line.
            return layoutManager.getPosition(closestViewAfterCenter)
        }

        // If we are moving backwards, but we have a view before center we have found the snapable view
        if (!forwardDirection && closestViewBeforeCenter != null) {
            return layoutManager.getPosition(closestViewBeforeCenter)
        }

        // Otherwise step one item away from the closest view on the other side of the center
        val targetedView = if (forwardDirection) closestViewBeforeCenter else closestViewAfterCenter

        if (targetedView != null) {
            val lastCentered = layoutManager.getPosition(targetedView)
            // Steps +1 in a normal layout and -1 when lastHasFollowing reports the last item
            // toward the start, with both signs flipped for backward flings. For example, a
            // forward fling in a normal layout with the before-centre child at 7 targets 8.
            val itemFollowingLastCentered = lastCentered + (if (lastHasFollowing(layoutManager) == forwardDirection) -1 else 1)

            return when {
                // A step outside 0 until itemCount gives NO_POSITION, for example 8 when itemCount
                // is 8.
                itemFollowingLastCentered < 0 -> RecyclerView.NO_POSITION
                itemFollowingLastCentered < itemCount -> itemFollowingLastCentered
                else -> RecyclerView.NO_POSITION
            }
        }

        // Reached only when no snappable child is attached.
        return RecyclerView.NO_POSITION
    }

    private fun lastHasFollowing(layoutManager: RecyclerView.LayoutManager): Boolean {
        // Asks for the scroll vector toward the last adapter item; a negative x or y means it lies
        // toward the start. Managers without ScrollVectorProvider, or a null vector, give false.
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            val lastItemVector = (layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider)
                    .computeScrollVectorForPosition(layoutManager.itemCount - 1)
            return lastItemVector != null && (lastItemVector.x < 0 || lastItemVector.y < 0)
        }
        return false
    }

    /**
     * Null holders and other holder types never snap. A participant holder snaps only when its
     * tracker exists (a call's tiles are never hidden).
     */
    private fun RecyclerView.ViewHolder?.isSnapable() =
            when (this) {
                is ActiveSpeakerAdapter.ActiveSpeakerViewHolder -> true
                is VideoCallAdapter.VideoViewHolder -> tracker != null
                else -> false
            }


    private fun getHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // A horizontal helper is always built, so every distance in this class is measured along
        // x.
        if (orientationHelper == null || orientationHelper!!.layoutManager != layoutManager) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return orientationHelper!!
    }

}
