package common

import app.CodeEncoder
import core.RemoteUrlLoader
import com.prirero.android.utils.ObjectMapperFactory
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** The address of a brand's branding document (texts, colours, images of a rebranded app). */
fun brandingUrl(branding: String): String = "${ApiConfig.getBaseUrl()}/branding/${CodeEncoder.encode(branding)}"

/** A GET of a branding document. */
class BrandingRequest(private val url: String, private val headers: Map<String, String> = emptyMap()) {
    fun execute(): Response = RemoteUrlLoader.execute(Request.Builder().url(url).get().build())

    /** A POST of [body] as a JSON object with the headers, [query] added to the URL's query. */
    fun post(body: Map<String, String>, query: Map<String, String>): Response {
        val target = url.toHttpUrl().newBuilder().apply { query.forEach { (name, value) -> addQueryParameter(name, value) } }.build()
        val json = ObjectMapperFactory.getObjectMapper().writeValueAsString(body)
        return RemoteUrlLoader.execute(Request.Builder().url(target).headers(headers.toHeaders())
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType())).build())
    }
}
