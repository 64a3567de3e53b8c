package o

import okhttp3.HttpUrl.Companion.toHttpUrl

/** Adds query parameters to a URL. */
object UrlBuilder {
    @JvmStatic
    fun buildUrl(url: String, parameters: Map<String, String>): String {
        val builder = url.toHttpUrl().newBuilder()
        for ((name, value) in parameters) {
            builder.addQueryParameter(name, value)
        }
        return builder.build().toString()
    }

    /** The URL with the parameters added; with none, the URL as it is. */
    @JvmStatic
    fun build(url: String, parameters: Map<String, String>?): String =
        if (parameters.isNullOrEmpty()) url else buildUrl(url, parameters)
}
