/*
 * Declares Retrofit suspend calls for the live-stream screen. Every method takes its full endpoint
 * through @Url, so callers build each address themselves. All but postSignal wrap the result in
 * Response, which lets callers read the HTTP status along with the body.
 */
package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.ui.livestream.model.InitialState
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.PollExecution
import com.prirero.android.ui.livestream.model.Question
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun fetchQuestions(@Url url: String): Response<List<Question>>

    @GET
    suspend fun fetchInitialState(@Url url: String): Response<InitialState>

    @GET
    suspend fun fetchLiveStream(@Url url: String): Response<LiveStream>

    @POST
    suspend fun submitPoll(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<PollExecution>

    @POST
    suspend fun postAction(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Any>

    @POST
    suspend fun postData(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Map<String, @JvmSuppressWildcards Any?>>

    @POST
    suspend fun submitInteraction(@Url url: String): Response<Interaction>

    @POST
    suspend fun postSignal(@Url url: String)
}
