/*
 * Declares suspending and plain mixing operations over Long values, plus a Runnable that, each
 * time it runs, passes its stored result to its stored callback's write method.
 */
package o

import androidx.camera.core.SurfaceRequest

interface ColorMixer {
    suspend fun mixAsync(audioSourceElement: Long, videoEncodingCodecElement: Long): VectorSpace
    fun mix(fromSRGB: Long, fraction: Int): Long
    suspend fun mixAsyncSingle(audioSourceElement: Long): VectorSpace
    fun mixTriple(fromSRGB: Long, fromSRGB1: Long, fraction: Int): Long

    class Runner(
        val callback: SurfaceRequest.IconCompatParcelizer,
        val result: SurfaceRequest.RemoteActionCompatParcelizer) : Runnable {
        /**
         * The result is stored when the Runner is built, so every run delivers that same value.
         */
        override fun run() {
            callback.write(result)
        }
    }
}
