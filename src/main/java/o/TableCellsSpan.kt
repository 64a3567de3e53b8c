/*
 * Draws one table row as a replacement span and splits the available width evenly among its cells.
 * draw rebuilds one StaticLayout per cell whenever the width from TransformerChain changes, and
 * getSize reports the stored width and a line height taken from the tallest layout plus padding.
 * Because getSize runs before draw, the first measure returns width 0 and leaves the metrics
 * alone. When the height drawn differs from the height measured, the listener is asked to
 * relayout, and a deferred drawable in a cell rebuilds that cell's layout through a redraw
 * callback.
 */
package o

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ReplacementSpan

/**
 * ReplacementSpan implementation which renders a row of table cells side by side.
 */
open class TableCellsSpan(
        /**
         * Table properties
         */
        private val theme: TableTheme,
        /**
         * Cells in this row.
         */
        private val cells: List<Cell>,
        /**
         * Column header should be rendered in bold text
         */
        private val fakeBold: Boolean,
        /**
         * Fill the background of rows that are not rendered in bold
         */
        private val highlight: Boolean) : ReplacementSpan() {
    /**
     * Row width as last seen in draw; it stays 0 until the first draw, so getSize reports 0 before
     * then.
     */
    private var width = 0
    /**
     * Tallest cell height as measured in getSize; draw compares it with the height it draws to
     * detect a size change.
     */
    private var maxLineHeight = 0
    /**
     * Notified when the row height changes or a cell drawable invalidates; while it is null,
     * drawable redraws are ignored.
     */
    internal var listener: ChangeListener? = null
    private val rect = Rect()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * One layout per cell, in cell order; rebuilt in draw whenever the width changes.
     */
    private val layouts: MutableList<Layout> = ArrayList(cells.size)
    private val textPaint = TextPaint()
    /**
     * Makes the line tall enough for the tallest cell plus padding above and below, with descent 0
     * so the row sits wholly above the baseline. For example, a tallest layout of 40 with padding
     * 8 gives ascent -56. Skipped while no layouts exist or no metrics are requested.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        if (layouts.size > 0 && fmi != null) {
            var maxHeight = 0
            for (layout in layouts) {
                val h = layout.height
                if (h > maxHeight) {
                    maxHeight = h
                }
            }
            maxLineHeight = maxHeight
            fmi.ascent = -(maxHeight + 2 * theme.cellPadding)
            fmi.descent = 0
            fmi.top = fmi.ascent
            fmi.bottom = 0
        }
        return width
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // A width different from the stored one forces every cell layout to be rebuilt.
        val availableWidth = TransformerChain.setInitialModuleName(canvas, text)
        if (width != availableWidth) {
            width = availableWidth
            if (paint is TextPaint) {
                textPaint.set(paint)
            } else {
                textPaint.set(paint)
            }
            textPaint.isFakeBoldText = fakeBold
            val cellCount = cells.size
            val padding = theme.cellPadding
            // Cell width is row width over cell count, rounded to nearest. For example, 301 over 3
            // gives 100.33 + 0.5, which is 100; the text is laid out 2 * padding narrower.
            val spanWidth = (width.toFloat() / cellCount + 0.5f).toInt()
            layouts.clear()
            var i = 0
            val m = cells.size
            while (i < m) {
                val cell = cells[i]
                addLayout(i++, spanWidth - 2 * padding, cell)
            }
        }
        val border = theme.cellPadding
        val cellCount = layouts.size
        // cellMargin is how much the rounded span exceeds the integer division. For width 200 and
        // 3 cells, expectedSpan is 67 and 200 / 3 is 66, so the margin is 1; it pulls the right
        // border back inside the row.
        val expectedSpan = (width.toFloat() / cellCount + 0.5f).toInt()
        val cellMargin = expectedSpan - width / cellCount
        // Header rows and rows without highlight get no background; other rows keep fillPaint's
        // previous RGB with alpha 0x16.
        if (fakeBold || !highlight) {
            fillPaint.color = 0
            fillPaint.style = Paint.Style.FILL
        } else {
            fillPaint.color = fillPaint.color and 0xFFFFFF or 0x16000000
            fillPaint.style = Paint.Style.FILL
        }
        // A fully transparent color 0 skips the background; otherwise it fills the row's full
        // height from x and top.
        if (fillPaint.color != 0) {
            val save = canvas.save()
            try {
                rect[0, 0, width] = bottom - top
                canvas.translate(x, top.toFloat())
                canvas.drawRect(rect, fillPaint)
            } finally {
                canvas.restoreToCount(save)
            }
        }
        fillPaint.set(paint)
        // Borders use the text paint's RGB with alpha 0x4B.
        fillPaint.color = fillPaint.color and 0xFFFFFF or 0x4B000000
        fillPaint.style = Paint.Style.FILL
        var lineWidth = theme.borderWidth
        // -1 means use the paint's stroke width, rounded; a stroke of 1.6 gives 2. A width of 0
        // turns off every border.
        if (lineWidth == -1) {
            lineWidth = (fillPaint.strokeWidth + 0.5f).toInt()
        }
        val separators = lineWidth > 0
        // A quarter of the space between the line height and the tallest cell, used to push the
        // text down.
        val extra = (bottom - top - maxLineHeight) / 4
        var drawHeaderBg = false
        if (separators) {
            val _text = text as Spanned
            val clickableSpans = _text.getSpans(start, end, TableSpan::class.java)
            if (clickableSpans != null && clickableSpans.isNotEmpty()) {
                val clickableSpan = clickableSpans[0]
                // Only the row where the first TableSpan found begins gets a top border; vertical
                // lines then start below it.
                if (text is Spanned && _text.getSpanStart(clickableSpan) == start) {
                    drawHeaderBg = true
                    rect[x.toInt(), top, width] = top + lineWidth
                    canvas.drawRect(rect, fillPaint) // Top line
                }
            }
            rect[x.toInt(), bottom - lineWidth, width] = bottom
            canvas.drawRect(rect, fillPaint) // Bottom line
        }
        val halfLineWidth = lineWidth / 2
        // Vertical lines start below the top border when one is drawn and end above the bottom
        // border.
        val vTopOffset = if (drawHeaderBg) lineWidth else 0
        val vBottomOffset = bottom - top - lineWidth
        var maxHeight = 0
        for (i in 0 until cellCount) {
            val layout = layouts[i]
            val save = canvas.save()
            try {
                canvas.translate(x + i * expectedSpan, top.toFloat())
                if (separators) { // Render a vertical bar at the left/right side of the cell
                    // The first cell's left line lies fully inside the cell; inner lines straddle
                    // the shared edge by half the width on each side.
                    if (i == 0) {
                        rect[0, vTopOffset, lineWidth] = vBottomOffset
                    } else {
                        rect[-halfLineWidth, vTopOffset, halfLineWidth] = vBottomOffset
                    }
                    canvas.drawRect(rect, fillPaint) // Left vertical line
                    // Only the last cell draws a right line, pulled in by cellMargin so it stays
                    // inside the row width.
                    if (i == cellCount - 1) {
                        rect[expectedSpan - lineWidth - cellMargin, vTopOffset, expectedSpan - cellMargin] = vBottomOffset
                        canvas.drawRect(rect, fillPaint) // Right vertical line
                    }
                }
                // Text is inset by the padding across and by padding plus extra down.
                canvas.translate(border.toFloat(), (border + extra).toFloat())
                layout.draw(canvas)
                val h = layout.height
                if (h > maxHeight) {
                    maxHeight = h
                }
            } finally {
                canvas.restoreToCount(save)
            }
        }
        // A tallest height different from the one getSize measured means the row must be
        // remeasured, so the listener is asked to relayout.
        if (maxLineHeight != maxHeight) {
            listener?.onChanged()
        }
    }

    interface ChangeListener {
        fun onChanged()
    }

    class Cell
    /**
     * Constructor
     *
     * @param alignment cell text alignment
     * @param text      cell content
     */
    (
            /**
             * Text alignment
             */
            val alignment: Int,
            /**
             * Cell text
             */
            val text: CharSequence) {
        override fun toString(): String {
            return "Cell{" +
                    "alignment=" + alignment +
                    ", text=" + text +
                    '}'
        }
    }

    // Add layout to 'ordered' position
    private fun addLayout(index: Int, maxWidth: Int, cell: Cell) {
        // Plain text is wrapped so binding and the drawable span lookup work on a Spannable.
        val text = if (cell.text is Spannable) cell.text else SpannableString(cell.text)
        // 1 centers, 2 aligns to the opposite edge, and any other value uses normal alignment.
        val alignment = when (cell.alignment) {
            1 -> Layout.Alignment.ALIGN_CENTER
            2 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }

        val layout = StaticLayout(text, textPaint, maxWidth, alignment, 1.0f, 0f, false)
        TextLayoutHelper.bindLayout(text, layout)
        // When a deferred drawable invalidates, the cell's layout is rebuilt at the same index and
        // the listener is notified; nothing happens while no listener is set.
        attachRedrawListener(text, Runnable {
            val changeListener = listener
            if (changeListener != null) {
                layouts.removeAt(index)
                addLayout(index, maxWidth, cell)
                changeListener.onChanged()
            }
        })
        // Inserting at index keeps layouts in line with cells, also when the callback replaces an
        // entry after removing it.
        layouts.add(index, layout)
    }

    private fun attachRedrawListener(text: Spannable, runnable: Runnable) {
        val spans = text.getSpans(0, text.length, DeferredDrawableSpan::class.java)
        if (spans != null && spans.isNotEmpty()) {
            for (span in spans) {
                val child = span.drawable
                // A drawable that already has a callback keeps it, so only its first owner
                // receives invalidations.
                val mCB = child.callback // Do not overwrite callback
                if (mCB == null) {
                    child.attachCallback(RunnableDrawableCallback(runnable))
                }
            }
        }
    }

    /**
     * Drawable.Callback implementation which ignores invalidation and scheduling calls;
     * subclasses override the calls they need.
     */
    internal abstract class DrawableCallbackAdapter : Drawable.Callback {
        override fun invalidateDrawable(drawable: Drawable) {}
        override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, i: Long) {}
        override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {}
    }
}
