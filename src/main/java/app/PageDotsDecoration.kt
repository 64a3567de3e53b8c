/*
 * Draws page-indicator dots over a RecyclerView: one dot for the first item and one for each
 * following group of up to four, centred across the top padding, then fills the dot of the first
 * visible item's group.
 */
package app

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a row of dots above the list, one for the first item and one for each following group of four,
 * and fills the dot that belongs to the first visible item.
 */
class PageDotsDecoration : RecyclerView.ItemDecoration() {

    private var spacing = (Resources.getSystem().displayMetrics.density * 4).toInt()

    private val radius = (Resources.getSystem().displayMetrics.density * 4).toInt().toFloat()

    private val inactivePaint = Paint()

    private val activePaint = Paint()

        init {
            inactivePaint.strokeCap = Paint.Cap.ROUND
            inactivePaint.strokeWidth = (Resources.getSystem().displayMetrics.density * 1).toInt().toFloat()
            inactivePaint.style = Paint.Style.FILL
            inactivePaint.isAntiAlias = true
            inactivePaint.color = Color.GRAY

            activePaint.strokeCap = Paint.Cap.ROUND
            activePaint.strokeWidth = (Resources.getSystem().displayMetrics.density * 1).toInt().toFloat()
            activePaint.style = Paint.Style.FILL
            activePaint.isAntiAlias = true
            activePaint.color = Color.WHITE
        }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val numberOfDots = parent.adapter?.let {
            val itemCount = it.itemCount - 1
            // Example: 10 items gives 9, so 2 + min(1, 1) + 1 = 4 dots; an empty adapter gives
            // -1/4 + min(1, -1) + 1 = 0 dots.
            itemCount / 4 + Math.min(1, itemCount % 4) + 1
        } ?: return

        // Centres the row: its width is n diameters plus n - 1 gaps of spacing.
        val startX = (parent.width - ((radius * 2 * numberOfDots) + spacing * Math.max(numberOfDots - 1, 0))) / 2
        val startY = parent.paddingTop / 2f

        var itemCenterX = startX + radius
        repeat(numberOfDots) {
            c.drawCircle(itemCenterX, startY, radius, inactivePaint)
            itemCenterX += radius * 2 + spacing
        }

        // Other layout managers leave all dots unfilled.
        val position = when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            else -> return
        }
        if (position == RecyclerView.NO_POSITION) return
        // Nothing is filled when no view is laid out for that position.
        val firstChild = parent.layoutManager?.findViewByPosition(position) ?: return

        // Matches the dot counting above: position 0 maps to dot 0, positions 1 to 4 to dot 1, 5
        // to 8 to dot 2; with 10 items, position 9 maps to dot 3, the last.
        val dotIndex = if (position == 0) 0 else (position - 1) / 4 + 1
        c.drawCircle(startX + radius + (2f * radius + spacing) * dotIndex, startY, radius, activePaint)
    }
}
