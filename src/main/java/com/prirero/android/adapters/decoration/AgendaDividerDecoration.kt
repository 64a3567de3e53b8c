/*
 * Draws a horizontal divider above each visible agenda row and reserves vertical space for it, but
 * only when the RecyclerView's adapter is an AgendaDayRecyclerAdapter. Both getItemOffsets and
 * onDrawOver call findCurrentOrNextSessionId and compare its result with the row's id from
 * adapter.peek. The matching row gets the current-session drawable, shifted left by bulletSize;
 * every other row gets the plain divider. Drawables and the margin are resolved once, at
 * construction.
 */
package com.prirero.android.adapters.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.honda.hondaevents.R
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter
import kotlin.math.roundToInt
import androidx.core.content.ContextCompat as ColorResolver

class AgendaDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The !! makes construction throw if getDrawable returns null for either resource.
     */
    private val divider = ColorResolver.getDrawable(context, R.drawable.divider_line_agenda)!!
    private val dividerCurrentSession = ColorResolver.getDrawable(context, R.drawable.divider_line_agenda_current)!!
    private val leftMargin = context.resources.getDimension(R.dimen.prefecture_padding).roundToInt()
    /**
     * The current-session line starts this many pixels further left than the plain line, leaving
     * room for its bullet.
     */
    private val bulletSize = dividerCurrentSession.intrinsicHeight

    /**
     * Shared by every child in onDrawOver so no Rect is allocated per row; it is valid only within
     * one loop iteration.
     */
    private val bounds = Rect()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        (parent.adapter as? AgendaDayRecyclerAdapter)?.let { adapter ->
            canvas.save()

            val left: Int
            val right: Int

            // When clipping to padding, drawing is limited to the padded area and lines start
            // leftMargin before paddingLeft, e.g. padding 48 and margin 16 give left 32.
            if (parent.clipToPadding) {
                left = parent.paddingLeft - leftMargin
                right = parent.width - parent.paddingRight
                canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
            } else {
                // Without clipping, lines start at leftMargin and run to the full width.
                left = leftMargin
                right = parent.width
            }

            val childCount = parent.childCount
            val currentSessionId = findCurrentOrNextSessionId(adapter)
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Rows with no adapter position, such as ones being removed, get no divider.
                val position = parent.getChildAdapterPosition(child)
                if (position != RecyclerView.NO_POSITION) {
                    // Adding translationY keeps the line attached to its row while the row
                    // animates.
                    val top = bounds.top + child.translationY.roundToInt()

                    // draw special marker for current session
                    if (currentSessionId == adapter.peek(position)?.id) {
                        val bottom = top + dividerCurrentSession.intrinsicHeight
                        dividerCurrentSession.setBounds(left - bulletSize, top, right, bottom)
                        dividerCurrentSession.draw(canvas)
                    } else {
                        val bottom = top + divider.intrinsicHeight
                        divider.setBounds(left, top, right, bottom)
                        divider.draw(canvas)
                    }
                }
            }
            // Undoes the clipRect so later drawing on this canvas is not clipped.
            canvas.restore()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        (parent.adapter as? AgendaDayRecyclerAdapter)?.let { adapter ->
            val position = parent.getChildAdapterPosition(view)
            val currentSessionId = findCurrentOrNextSessionId(adapter)

            if (position != RecyclerView.NO_POSITION) {
                if (currentSessionId == adapter.peek(position)?.id) {
                    // Integer division halves the marker height, e.g. 9 gives 4, and the marker
                    // drawn from bounds.top overlaps the row content by the rest.
                    outRect.set(0, dividerCurrentSession.intrinsicHeight/2, 0, 0)
                } else {
                    // Plain rows reserve exactly the divider's height, so the line fills the gap
                    // above the row.
                    outRect.set(0, divider.intrinsicHeight, 0, 0)
                }
            }
        }
    }
}
