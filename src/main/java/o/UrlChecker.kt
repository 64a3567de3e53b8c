package o

import android.net.Uri

/**
 * Whether startPictureInPicturePreview plays a URL in the app's player: HLS, DASH or a
 * progressive video file; any other page opens in a Custom Tab.
 */
object UrlChecker {
    private val playable = listOf(".m3u8", ".mpd", ".mp4", ".webm", ".mkv", ".mov")

    @JvmStatic
    fun check(url: String): Boolean {
        val path = Uri.parse(url).path?.lowercase() ?: return false
        return playable.any { path.endsWith(it) }
    }
}
