package common

import androidx.compose.animation.core.AnimationSpec as ValueSpec
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * [ValueSpec] for [Float] values.
 */
interface FloatSpec : ValueSpec<Float> {

    /**
     * Resolver that hands its completer to the torch control with `true`; its tag is "TorchOn".
     */
    class TorchResolver(@JvmField var host: CameraController.TorchHandle) : CallbackToFutureAdapter.Resolver<Void> {
        /**
         * Completing the future is left to setTorch, which receives the completer. The returned
         * string only labels the future.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
            host.control.torchControl.setTorch(completer, true)
            return "TorchOn"
        }
    }

    fun pack(intensity: Float, x: Float, y: Float): Long
    fun interpolate(intensity: Float, start: Float, fin: Float): Float
    fun interpolate(bits: Long, start: Float, value: Float, mult: Float): Float
    fun scale(bits: Long, dt: Float, start: Float, value: Float): Float
}
