package o

import app.AppDependencies
import com.prirero.android.activation.data.DsPublicAppCodeResponse
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import common.ApiConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Request
import java.io.IOException

/** The public app's activation code, asked of the server at the activation info's public-app URL. */
class ActivationRepository {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** A GET of the URL (a relative one against the base URL): its code, or the failure with its HTTP code. */
    fun getPublicAppCodeResponse(url: String?): NetworkResult<DsPublicAppCodeResponse> = try {
        val address = url.orEmpty().let { if (it.startsWith("http")) it else ApiConfig.baseUrl() + it.trimStart('/') }
        AppDependencies.okHttpClient.newCall(Request.Builder().url(address).get().build()).execute().use { response ->
            if (response.isSuccessful) {
                NetworkResult.Success(ObjectMapperFactory.mapper()
                    .readValue(response.body!!.byteStream(), DsPublicAppCodeResponse::class.java))
            } else {
                NetworkResult.Error(IOException("public app code: HTTP ${response.code}"), response.code)
            }
        }
    } catch (e: Exception) {
        NetworkResult.Error(e)
    }
}
