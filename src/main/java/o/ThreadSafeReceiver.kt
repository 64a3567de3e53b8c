package o

import common.ApiConfig
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.activation.data.TplInvitationResponse
import com.prirero.android.utils.ObjectMapperFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Response
import java.io.IOException
import okhttp3.ResponseBody
import java.net.URI

class ThreadSafeReceiver : BaseRepository() {

    fun dispatcher(): CoroutineDispatcher = ioDispatcher

    // Relative paths are resolved against the server base URL
    fun normalizeUrl(url: String): String {
        val normalized = if (url.startsWith("http://") || url.startsWith("https://")) url else "${ApiConfig.baseUrl()}$url"
        return URI(normalized).normalize().toString()
    }

    fun parseDsPublicLoginExtraResponse(body: ResponseBody): DsPublicLoginExtraResponse {
        return ObjectMapperFactory.mapper()
            .readValue(body.byteStream(), DsPublicLoginExtraResponse::class.java)
    }

    fun parseTplInvitationResponse(body: ResponseBody): TplInvitationResponse {
        return ObjectMapperFactory.mapper()
            .readValue(body.byteStream(), TplInvitationResponse::class.java)
    }

    /** The body of a successful [response] read by [onResult]; an unsuccessful one fails with its HTTP code. */
    fun handleResponse(response: Response, onResult: (ResponseBody) -> Any?): Any? = response.use {
        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
        onResult(it.body!!)
    }

    /** Posts the public login form [params] to [endpoint]: loading, then the URL to open (or none) or the error. */
    fun activateViaPublicLogin(endpoint: String, branding: String, params: Map<String, String>): LiveData<NetworkResult<DsPublicLoginExtraResponse>> =
        fetch(endpoint, branding, params, ::parseDsPublicLoginExtraResponse)

    /** Posts the third-party login [params] to [endpoint]: loading, then the invitation or the error. */
    fun activateViaThirdPartyLogin(endpoint: String, branding: String, params: Map<String, String>): LiveData<NetworkResult<TplInvitationResponse>> =
        fetch(endpoint, branding, params, ::parseTplInvitationResponse)

    @Suppress("UNCHECKED_CAST")
    private fun <T> fetch(endpoint: String, branding: String, params: Map<String, String>, onResult: (ResponseBody) -> T) =
        liveData<NetworkResult<Any?>> { ThreadSafeReceiverFetch(this@ThreadSafeReceiver, endpoint, branding, params, onResult).run(this) }
            as LiveData<NetworkResult<T>>
}
