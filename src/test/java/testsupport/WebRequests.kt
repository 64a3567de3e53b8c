package testsupport

import android.net.Uri
import android.webkit.WebResourceRequest

/** A main-frame GET of [url], as a web view hands it to its client's shouldOverrideUrlLoading. */
fun webRequest(url: String): WebResourceRequest = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
