package o

/**
 * Whether startPictureInPicturePreview plays a URL in the app's player: the player's own
 * NdkNetworkInfoDataWriter.isSupportedUrl (DASH, HLS or an MP4 file); any other page opens in a Custom Tab.
 */
object UrlChecker {
    @JvmStatic
    fun check(url: String): Boolean = NdkNetworkInfoDataWriter.isSupportedUrl(url)
}
