/*
 * Declares a finite vector animation spec whose length is millis plus extraMillis. It nests a
 * resolver that starts camera focus and metering as a future. Static helpers give the end
 * velocity, taken from the spec, and the total duration in nanoseconds.
 */
package o

import androidx.camera.camera2.internal.FocusMeteringControl
import androidx.camera.core.FocusMeteringRequest
import androidx.compose.animation.core.AnimationVector as ValueVector
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec as FiniteVectorSpec
import androidx.concurrent.futures.CallbackToFutureAdapter

interface TimedVectorSpec<V : ValueVector> : FiniteVectorSpec<V> {

    val millis: Int

    val extraMillis: Int

    /**
     * Starts focus and metering on the control's executor and completes through the given completer.
     */
    class Impl : CallbackToFutureAdapter.Resolver<Any?> {
        /**
         * Both lateinit fields must be set, by the two-argument constructor or directly, before
         * attachCompleter runs, or reading them throws.
         */
        lateinit var point: FocusMeteringControl
        lateinit var state: FocusMeteringRequest

        constructor(point: FocusMeteringControl, state: FocusMeteringRequest) {
            this.point = point
            this.state = state
        }

        constructor()

        /**
         * The task runs on the control's executor, not the calling thread, and is given the
         * completer so it can settle the future. The returned string becomes the future's
         * descriptive tag.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
            val control = point
            val request = state
            control.executor.execute(FocusMeteringControl.FocusMeteringTask(control, completer, request))
            return "startFocusAndMetering"
        }

        companion object {
            @JvmStatic
            fun <V : ValueVector> convert(
                count: TimedVectorSpec<V>,
                screenSpan: V,
                rowSpan: V,
                columnSpan: V
            ): V {
                // Adds nothing of its own; delegates to the spec's default end velocity.
                return count.getEndVelocity(
                    screenSpan,
                    rowSpan,
                    columnSpan
                )
            }

            // Total time in nanoseconds.
            @JvmStatic
            fun <V : ValueVector> duration(
                count: TimedVectorSpec<V>,
                screenSpan: V,
                rowSpan: V,
                columnSpan: V
            ): Long {
                // With millis 300 and extraMillis 50, this gives 350 × 1,000,000 = 350,000,000.
                return (count.millis + count.extraMillis) * 1000000L
            }
        }
    }
}
