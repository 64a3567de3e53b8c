package common

import core.RemoteUrlLoader
import okhttp3.Request
import okhttp3.Response

/** The address of a brand's branding document (texts, colours, images of a rebranded app). */
fun brandingUrl(branding: String): String = "${ApiConfig.getBaseUrl()}/branding/$branding"

/** A GET of a branding document. */
class BrandingRequest(private val url: String) {
    fun execute(): Response = RemoteUrlLoader.execute(Request.Builder().url(url).get().build())
}
