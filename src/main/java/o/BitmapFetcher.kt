package o

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toDrawable
import coil.decode.DataSource

internal class BitmapFetcher(
    private val bitmap: Bitmap,
    private val request: ImageRequest
) : Fetcher {

    /**
     * Wraps the in-memory bitmap as is, with no decoding or downsampling, so the source is MEMORY
     * and isSampled is false.
     */
    override suspend fun fetch(): ImageResult {
        return DrawableResult(
            drawable = bitmap.toDrawable(request.context.resources),
            isSampled = false,
            dataSource = DataSource.MEMORY
        )
    }

    class Factory : Fetcher.Factory<Bitmap> {

        override fun create(data: Bitmap, request: ImageRequest): Fetcher = BitmapFetcher(data, request)
    }
}
