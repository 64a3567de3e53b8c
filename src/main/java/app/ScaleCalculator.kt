/*
 * Computes how a source size maps onto a destination size: an integer power-of-two sample size and
 * a real scale factor. For both, Scale.FILL favours covering the destination and Scale.FIT favours
 * fitting inside it.
 */
package app

import coil.size.Scale
import kotlin.math.max
import kotlin.math.min

object ScaleCalculator {
    /** Calculate the optimal sample size based on the source size, destination size, and [Scale]. */
    @JvmStatic
    fun sampleSize(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        scale: Scale
    ): Int {
        // Integer division truncates, and a zero destination dimension throws ArithmeticException.
        // Example: 1000x400 into 100x100 gives 10 and 4, rounded down to powers of two as 8 and 4;
        // FILL picks 4, FIT picks 8.
        val widthScale = srcWidth / dstWidth
        val heightScale = srcHeight / dstHeight

        val poweredWidthScale = widthScale.takeHighestOneBit()
        val poweredHeightScale = heightScale.takeHighestOneBit()

        // A source smaller than the destination gives 0 here, raised to 1.
        return when (scale) {
            Scale.FILL -> min(poweredWidthScale, poweredHeightScale)
            Scale.FIT -> max(poweredWidthScale, poweredHeightScale)
        }.coerceAtLeast(1)
    }

    /** Factor by which the source size is multiplied to match the destination size under [Scale]. */
    @JvmStatic
    fun computeScale(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        scale: Scale
    ): Double {
        // Example: 200x100 into 100x100 gives 0.5 and 1.0; FILL picks 1.0, FIT picks 0.5.
        val widthPercent = dstWidth / srcWidth.toDouble()
        val heightPercent = dstHeight / srcHeight.toDouble()

        return when (scale) {
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
    }

    @JvmStatic
    fun computeScale(
        srcWidth: Double,
        srcHeight: Double,
        dstWidth: Double,
        dstHeight: Double,
        scale: Scale
    ): Double {
        val widthPercent = dstWidth / srcWidth
        val heightPercent = dstHeight / srcHeight

        return when (scale) {
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
    }
}
