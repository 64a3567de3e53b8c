package app

import com.prirero.android.domain.data.model.Session
import retrofit2.Call
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/** The node's session endpoint: `<nodeUrl>/api/v1/eid/<eid>/renew-session` with the event's auth headers. */
interface SessionApi {
    @POST
    fun renewSession(@Url url: String, @HeaderMap headers: Map<String, @JvmSuppressWildcards String>): Call<Session>
}
