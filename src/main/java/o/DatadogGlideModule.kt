/*
 * Retrofit GET calls to caller-given URLs: ping ignores the body, and fetch decodes a map.
 */
package o

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface DatadogGlideModule {
    @GET
    suspend fun ping(@Url url: String): Response<Unit>

    @GET
    suspend fun fetch(@Url url: String): Response<Map<String, Any>>

    companion object Marker
}
