package util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.App
import com.prirero.android.utils.RenderValues
import common.TemplateRenderer
import o.TrackingConsentProviderCallback

fun isImageType(mimeType: String?) = mimeType?.startsWith("image/") == true

fun isVideoType(mimeType: String?) = mimeType?.startsWith("video/") == true

/** Renders a mustache template of a block against the app's render values. */
fun renderTemplate(template: String?, values: Any?): String = TemplateRenderer.render(template, values)

/** Renders this text when it is set; null stays null. */
fun String?.optionalRender(): String? = this?.let { TemplateRenderer.render(it, RenderValues()) }

/** A picked or recorded video: its length, a thumbnail and a smaller copy to upload. */
object VideoUtils {
    private fun <T> read(uri: Uri, block: (MediaMetadataRetriever) -> T): T {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(App.instance, uri)
            return block(retriever)
        } finally {
            retriever.release()
        }
    }

    fun isLongerThan(uri: Uri, maxMillis: Long): Boolean = read(uri) {
        (it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) > maxMillis
    }

    fun createThumbnail(uri: Uri): Bitmap? = read(uri) { it.frameAtTime }

    /** Converts the video to half the screen size in the cache directory; the converted file's path. */
    fun compress(uri: Uri): String {
        val context = App.instance
        val metrics = context.resources.displayMetrics
        val file = TrackingConsentProviderCallback.convertVideo(
            context, uri, context.cacheDir.absolutePath, "feed_video.mp4", metrics.widthPixels, metrics.heightPixels
        )
        return file?.absolutePath ?: throw IllegalStateException("The video $uri could not be converted")
    }
}
