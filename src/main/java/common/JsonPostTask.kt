/*
 * Base for background tasks that POST a string map to a JSON endpoint. The constructor fills
 * request headers from client info and the device language and turns a relative endpoint into an
 * absolute, normalized URL. doInBackground then sends the map through BrandingRequest.
 */
package common

import com.prirero.android.tasks.BackEndTask
import java.io.IOException
import java.net.URI
import o.AppConfig
import okhttp3.Response
import common.ApiConfig as BaseUrlProvider

abstract class JsonPostTask(endpoint: String, private val post: Map<String, String>) : BackEndTask<Any, Void, Response>() {

    private var endpoint: String = endpoint

    init {
        ///TODO: center this calculation so that it doesn't have to happen*n* times
        headers["Accept"] = "application/json"
        headers["Content-Type"] = "application/json"
        headers["branding"] = AppConfig.instance.clientInfo().branding()
        headers["scheme"] = AppConfig.instance.clientInfo().scheme()
        headers["language"] = DeviceInfo.getLanguageCode()
        headers["deviceId"] = AppConfig.instance.clientInfo().deviceId()

        // Relative endpoints are resolved against the base URL
        if (!this.endpoint.startsWith("http://") && !this.endpoint.startsWith("https://")) {
            this.endpoint = BaseUrlProvider.baseUrl() + this.endpoint
        }

        // Normalization removes dot segments, so an endpoint ending in "v2/../v1/items" becomes
        // one ending in "v1/items".
        this.endpoint = URI(this.endpoint).normalize().toString()
    }

    @Throws(IOException::class)
    override fun doInBackground(vararg params: Any?): Response {
        val request = BrandingRequest(this.endpoint, headers)
        return request.post(post, hashMapOf("localip" to NetworkInfo.getIpAddress()))
    }

    companion object {

        /**
         * There is one map for all instances: every constructor writes into it, and every task
         * sends whatever it holds.
         */
        private val headers: MutableMap<String, String> = HashMap()
    }

}
