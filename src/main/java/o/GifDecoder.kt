package o

import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import android.os.Build

import coil.transform.PixelOpacity

import kotlinx.coroutines.runInterruptible

class GifDecoder(
    val info: ImageSource,
    val callback: ContinuationCallback,
    val wrapInput: Boolean
) : Decoder {

    override suspend fun decode(): DecodeResult {
        return runInterruptible {
            val source: ByteSource = if (wrapInput) {
                RealByteSource(PreloadImpl(info.source()))
            } else {
                info.source()
            }
            val movie = source.use { Movie.decodeStream(it.inputStream()) }
            check(movie != null && movie.width() > 0 && movie.height() > 0) { "Failed to decode GIF." }

            val config = when (movie.isOpaque && callback.allowRgb565) {
                true -> Bitmap.Config.RGB_565
                false -> when {
                    Build.VERSION.SDK_INT >= 26 && callback.config == Bitmap.Config.HARDWARE -> Bitmap.Config.ARGB_8888
                    else -> callback.config
                }
            }

            val scale = callback.scale

            val drawable = MovieDrawable(movie, config, scale)

            val repeatCount = ImageExtensions.repeatCount(callback.parameters)?.toInt() ?: -1
            require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
            drawable.repeatCount = repeatCount

            val onStart = ImageExtensions.animationStartCallback(callback.parameters)

            val onEnd = ImageExtensions.animationEndCallback(callback.parameters)
            if (onStart != null || onEnd != null) {
                val animationCallback = StartEndCallback(onStart, onEnd)
                drawable.animationCallbacks.add(animationCallback)
            }

            val value = ImageExtensions.animatedTransformation(callback.parameters)
            if (value != null && drawable.movie.width() > 0 && drawable.movie.height() > 0) {
                val picture = Picture()
                picture.beginRecording(drawable.movie.width(), drawable.movie.height())
                drawable.pixelOpacity = value.transform()
                picture.endRecording()
                drawable.transformPicture = picture
                drawable.hasTransformPicture = true
            } else {
                drawable.transformPicture = null
                drawable.pixelOpacity = PixelOpacity.UNCHANGED
                drawable.hasTransformPicture = false
            }

            drawable.invalidateSelf()
            DecodeResult(drawable, false)
        }
    }

    class MutableRect {
        var left: Float = 0.0f
        var top: Float = 0.0f
        var right: Float = 0.0f
        var bottom: Float = 0.0f

        private constructor()

        constructor(marker: Byte)

        fun intersect(left: Float, top: Float, right: Float, bottom: Float) {
            this.left = maxOf(left, this.left)
            this.top = maxOf(top, this.top)
            this.right = minOf(right, this.right)
            this.bottom = minOf(bottom, this.bottom)
        }

        fun isEmpty(): Boolean {
            return left >= right || top >= bottom
        }

        override fun toString(): String {
            return "MutableRect(" + ImageExtensions.formatFloat(left) + ", " + ImageExtensions.formatFloat(top) + ", " + ImageExtensions.formatFloat(right) + ", " + ImageExtensions.formatFloat(bottom) + ')'
        }
    }

    // The constructor argument is not read; frame delay enforcement is always on.
    class Factory private constructor(enforceMinimumFrameDelay: Boolean) : Decoder.Factory {
        private val enforceMinimumFrameDelay: Boolean = true

        constructor(marker: Byte) : this(true)

        constructor() : this(0.toByte())

        override fun create(result: SourceResult, options: ContinuationCallback): Decoder? {
            val decodeUtils = DecodeUtils.INSTANCE
            if (!GifChecks.isGif(result.source.source())) {
                return null
            }
            return GifDecoder(result.source, options, enforceMinimumFrameDelay)
        }

        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }
}
