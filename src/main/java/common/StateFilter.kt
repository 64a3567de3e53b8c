/*
 * Declares a filter that restores tracked state. Its nested fixed-size ring of timed, packed
 * samples estimates a velocity by fitting lines to recent x and y positions against each sample's
 * age. The companion factory picks the filter variant from a trace config flag.
 */
package common

import com.datadog.trace.api.Config
import kotlin.math.abs

interface StateFilter {

    fun restore(state: TrackedState): Boolean

    /**
     * Ring buffer of the last 20 samples, used to fit lines through the recent points.
     */
    class SampleRing {

        private var index: Int = 0

        @JvmField
        val samples: Array<Sample?> = Array(20) { null }

        @JvmField
        var lastTime: Long = FloatBits.defaultBits()

        fun add(
            bits: Long,
            time: Long
        ) {
            // The index advances before the write, so it always points at the newest sample. The
            // first add fills slot 1, and slot 0 is filled only after the index wraps.
            index = (index + 1) % samples.size
            samples[index] = Sample(time, bits)
        }

        fun estimate(): Extrapolation {
            val x = ArrayList<Float>()
            val sxx = ArrayList<Float>()
            val sxy = ArrayList<Float>()
            var p = index
            // If the newest slot is still null, the ring is empty and the factory default is
            // returned.
            val time = samples[p] ?: return Extrapolation.factory()
            var i = 0
            var previous = time
            // Walk backwards from the newest sample until a sample is too old or too far from its neighbour.
            while (true) {
                val pastTime = samples[p] ?: break
                val age = (time.time - pastTime.time).toFloat()
                val gap = abs(pastTime.time - previous.time).toFloat()
                // Example: with the newest sample at 100 and older ones at 90, 80 and 30, ages 0,
                // 10 and 20 pass. The sample at 30 has age 70 but a gap of 50 from 80, so the walk
                // stops with three samples.
                if (age > 100f || gap > 40f) break
                val bits = pastTime.bits
                x.add(FloatBits.xOf(bits = bits))
                sxx.add(FloatBits.yOf(bits = bits))
                sxy.add(-age)
                // Steps back one slot, wrapping from 0 to the last index.
                if (p == 0) p = samples.size
                p -= 1
                previous = pastTime
                if (++i >= 20) break
            }
            val previousTime = previous
            // With fewer than three points no fit is made: base is the default and confidence is
            // 1, while the span and distance between the newest and oldest accepted samples are
            // still kept.
            if (i < 3) {
                return Extrapolation(
                    base = FloatBits.defaultBits(),
                    confidence = 1f,
                    startTime = time.time - previousTime.time,
                    delta = FloatBits.distance(
                        a = time.bits,
                        b = previousTime.bits
                    )
                )
            }
            return try {
                val xFit = Regression.fitLine(sxy, x)
                val yFit = Regression.fitLine(sxy, sxx)
                val xSlope = xFit.coefficients[1]
                val ySlope = yFit.coefficients[1]
                // Slopes are per unit of negative age, scaled by 1000 and stored as raw float
                // bits. x takes the high 32 bits and y, masked to 32 bits, takes the low half.
                val xBits = (xSlope * 1000f).toBits().toLong()
                val yBits = (ySlope * 1000f).toBits().toLong()
                Extrapolation(
                    base = FloatBits.pack((yBits and 0xffffffffL) or (xBits shl 32)),
                    confidence = (xFit.correlation * yFit.correlation),
                    startTime = time.time - previousTime.time,
                    delta = FloatBits.distance(
                        a = time.bits,
                        b = previousTime.bits
                    )
                )
            } catch (e: IllegalArgumentException) {
                // If a line fit rejects its input, the factory default is returned.
                return Extrapolation.factory()
            }
        }

        companion object {

            /**
             * Picks the filter implementation from the trace config.
             */
            @JvmStatic
            fun create(config: Config?): StateFilter =
                when {
                    // A null config or a false flag selects the default filter.
                    config?.AudioAttributesCompatParcelizer == true -> {
                        FlaggedStateFilter()
                    }
                    else -> {
                        DefaultStateFilter()
                    }
                }
        }
    }
}
