package o

import common.ApiConfig
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.activation.data.TplInvitationResponse
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.ResponseBody
import java.net.URI

class ThreadSafeReceiver : BaseRepository() {

    fun dispatcher(): CoroutineDispatcher = ioDispatcher

    // Relative paths are resolved against the server base URL
    fun normalizeUrl(url: String): String {
        val normalized = if (url.startsWith("http://") || url.startsWith("https://")) url else "${ApiConfig.getBaseUrl()}$url"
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
}
