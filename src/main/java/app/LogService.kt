package app

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/** Retrofit service that AppDependencies creates on the shared Retrofit: takes the app's log lines. */
interface LogService {
    @POST
    suspend fun send(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: @JvmSuppressWildcards Map<String, Any?>): Response<Unit>
}
