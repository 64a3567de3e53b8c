/*
 * Retrofit POST to a caller-given URL that sends the map as the body and ignores the response
 * body.
 */
package o

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PostService {
    @POST
    suspend fun post(@Url url: String, @Body body: @JvmSuppressWildcards Map<String, Any>): Response<Unit>
}
