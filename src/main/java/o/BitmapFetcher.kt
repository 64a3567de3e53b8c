/*
 * Lets the Coil image loader take an in-memory Bitmap as request data. The Factory builds one
 * fetcher per bitmap, and fetch wraps that bitmap in a drawable using the request context's
 * resources.
 */
package o

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toDrawable
import coil.ImageLoader
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult as ImageResult
import coil.fetch.Fetcher
import coil.request.Options as ImageRequest

internal class BitmapFetcher(
    private val bitmap: Bitmap,
    private val request: ImageRequest
) : Fetcher {

    override suspend fun fetch(): ImageResult {
        // Marked unsampled and from memory because the bitmap is used as given, with no decoding.
        return DrawableResult(
            drawable = bitmap.toDrawable(request.context.resources),
            isSampled = false,
            dataSource = DataSource.MEMORY
        )
    }

    class Factory : Fetcher.Factory<Bitmap> {

        override fun create(data: Bitmap, request: ImageRequest, imageLoader: ImageLoader): Fetcher = BitmapFetcher(data, request)
    }
}
