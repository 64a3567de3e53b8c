/*
 * Cross-fades from one selection handle to another over durationMillis, then draws only the end
 * handle. The clock starts at the first draw, and each draw works out both alphas from the elapsed
 * time, scaled by progress, which setAlpha sets. progress, drawParams and counter are state
 * holders, while start and finished are plain fields that only draw changes. calculateSize merges
 * the two handles' sizes, and drawHandle centres each scaled handle in the draw area.
 */
package o

import android.os.SystemClock
import kotlin.math.max

class AnimatedSelectionHandles(
      start: SelectionHandleBase?,
      private val end: SelectionHandleBase?,
      private val interpolator: ScaleSaverSource,
      private val durationMillis: Int,
      private val reverse: Boolean,
      private val preferStart: Boolean) : SelectionHandleBase() {


    /**
     * Incremented on every draw that ends before the fade is complete, and left alone after that.
     */
    private val counter = ComposeHelpers.mutableStateOf(0, null)


    /**
     * Set to null once the fade finishes, so later calculateSize calls count start as a zero size.
     */
    private var start: SelectionHandleBase? = start

    private val progress = ComposeHelpers.mutableStateOf(1f, null)
    private var finished = false
    /**
     * -1 means no frame has been drawn yet; the first draw stores its uptime here.
     */
    private var startTime = -1L

    private val drawParams = ComposeHelpers.mutableStateOf<DrawParams?>(null, null)

    override fun DrawScopeContext.draw() {
        if (finished) {
            drawHandle(end, progress.value)
            return
        }

        val time = SystemClock.uptimeMillis()
        if (startTime == -1L) {
            startTime = time
        }

        // E.g. durationMillis 200, 100 ms elapsed, progress 1: fraction 0.5 and endFraction 0.5,
        // with startFraction 0.5 if reverse and 1 otherwise.
        val fraction = ((time - startTime).toFloat() / durationMillis).coerceIn(0f, 1f)
        val endFraction = fraction * progress.value
        val startFraction = if (reverse) progress.value - endFraction else progress.value

        finished = fraction >= 1f
        drawHandle(start, alpha = startFraction)
        drawHandle(end, alpha = endFraction)

        if (finished) {
            start = null
        } else {

            counter.value = counter.value + 1
        }
    }

    private fun DrawScopeContext.drawHandle(handle: SelectionHandleBase?, alpha: Float) {
        handle?.apply {
            if (alpha <= 0f) return

            val availableSize = this@drawHandle.size
            val intrinsicSize = this.calculateSize()
            // Scale the handle only when both its own size and the available size are usable
            val handleSize = if (intrinsicSize != PackedSize.unspecified() && !PackedSize.isEmpty(intrinsicSize)
                    && availableSize != PackedSize.unspecified() && !PackedSize.isEmpty(availableSize)) {
                ComposeHelpers.scaleSize(intrinsicSize, interpolator.interpolate(intrinsicSize, availableSize))
            } else {
                availableSize
            }

            if (availableSize != PackedSize.unspecified() && !PackedSize.isEmpty(availableSize)) {
                // Centres the handle: an area of 100x50 with a handle of 60x30 gives insets of 20
                // and 10 on each side.
                val horizontalInset = (PackedSize.width(availableSize) - PackedSize.width(handleSize)) / 2f
                val verticalInset = (PackedSize.height(availableSize) - PackedSize.height(handleSize)) / 2f
                val layoutParams = drawContext.transform
                layoutParams.inset(horizontalInset, verticalInset, horizontalInset, verticalInset)
                drawSelectionHandle(handleSize, alpha, drawParams.value)
                // Undoes the inset with the same values negated, so later handles and callers see
                // the transform as it was before.
                drawContext.transform.inset(-horizontalInset, -verticalInset, -horizontalInset, -verticalInset)
            } else {
                drawSelectionHandle(handleSize, alpha, drawParams.value)
            }
        }
    }

    override fun setAlpha(alpha: Float): Boolean {
        progress.value = alpha
        return true
    }

    override fun setColorFilter(colorFilter: DrawParams?): Boolean {
        drawParams.value = colorFilter
        return true
    }

    override fun calculateSize(): Long {
        val startSize = this.start?.calculateSize() ?: PackedSize.zero()
        val endSize = end?.calculateSize() ?: PackedSize.zero()
        val startSpecified = startSize != PackedSize.unspecified()
        val endSpecified = endSize != PackedSize.unspecified()
        val resolved = startSpecified && endSpecified

        // E.g. start 10x20 and end 15x5 give 15x20, and a null handle counts as zero. If either
        // size is unspecified, the code falls back to the specified one only when preferStart is
        // set.
        return when {
            resolved -> {
                val width = max(PackedSize.width(startSize), PackedSize.width(endSize))
                val height = max(PackedSize.height(startSize), PackedSize.height(endSize))
                // Width in the high 32 bits, height in the low 32 bits
                PackedSize.create((width.toBits().toLong() shl 32) or (height.toBits().toLong() and 0xffffffffL))
            }
            preferStart && startSpecified -> startSize
            preferStart && endSpecified -> endSize
            else -> PackedSize.unspecified()
        }
    }
}
