package app

import kotlin.coroutines.Continuation
import android.graphics.Bitmap

/**
 * Implementations pair a transform with a string key from cacheKey.
 */
interface BitmapTransformation {
    fun cacheKey(): String

    fun transform(bitmap: Bitmap, continuation: Continuation<Bitmap>): Any?
}
