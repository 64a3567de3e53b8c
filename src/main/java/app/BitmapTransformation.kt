/*
 * A contract for transforming a Bitmap, identified by a cache key.
 */
package app

import android.graphics.Bitmap

interface BitmapTransformation {
    fun cacheKey(): String

    suspend fun transform(bitmap: Bitmap): Any?
}
