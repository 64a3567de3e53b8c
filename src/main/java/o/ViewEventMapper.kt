/*
 * Declares a Retrofit service whose suspend methods each take the full request address through
 * @Url, so one instance can call any host or path instead of fixed routes. Headers, query strings,
 * bodies, form fields and multipart parts come in as maps or parts built by callers, and bodies
 * are serialized by whatever converter the Retrofit instance has. Most methods return Response, so
 * an error status arrives as an unsuccessful response rather than an exception, while transport
 * failures still throw.
 */
package o

import com.prirero.android.activation.data.TplInvitationResponse
import com.prirero.android.domain.data.model.Session
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.pdf.PdfAnnotationAnswer
import com.prirero.android.models.pdf.PdfAnnotationDocument
import com.prirero.android.pushtoken.PushToken
import com.prirero.android.ui.livestream.model.Reactions
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ViewEventMapper {
    @GET
    suspend fun getSession(@Url url: String, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<Session>

    @POST
    suspend fun postTplInvitation(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<TplInvitationResponse>

    @GET
    suspend fun getData(@Url url: String, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<Map<String, Any>>

    @PUT
    suspend fun putData(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<ResponseBody>

    @POST
    suspend fun postPdfAnnotationAnswer(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Response<PdfAnnotationAnswer>

    @GET
    suspend fun getReactions(@Url url: String): Response<Reactions>

    @POST
    suspend fun postForResult(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<SubmitResult>

    @GET
    suspend fun getObject(@Url url: String, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<Map<String, Any>>

    @GET
    suspend fun getRawBody(@Url url: String, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<ResponseBody>

    @POST
    suspend fun postInvitation(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Response<InvitationResponse>

    @POST
    suspend fun postRawBody(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<ResponseBody>

    @GET
    suspend fun getPdfAnnotationDocument(@Url url: String): Response<PdfAnnotationDocument>

    @GET
    suspend fun getNodeInfo(@Url url: String, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<NodeInfo>

    @POST
    suspend fun postData(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<Map<String, Any>>

    /**
     * The single part is added first, then each element of the list in order.
     */
    @Multipart
    @POST
    suspend fun uploadParts(@Url url: String, @Part part: MultipartBody.Part, @Part parts: List<MultipartBody.Part>): Response<Map<String, Any>>

    @DELETE
    suspend fun deleteData(@Url url: String, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<Map<String, Any>>

    @POST
    suspend fun postPushToken(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<PushToken>

    /**
     * With no return type, Retrofit throws HttpException on a non-2xx status instead of handing
     * back a response.
     */
    @POST
    suspend fun postEmpty(@Url url: String)

    @POST
    suspend fun postPrireRoEvent(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<PrireRoEvent>

    @GET
    suspend fun getList(@Url url: String, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<List<Map<String, Any>>>

    @POST
    suspend fun postAction(@Url url: String, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>): Response<Any>

    @POST
    suspend fun postItem(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>): Response<Any>

    @POST
    suspend fun postAudio(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>): Response<Any>

    /**
     * Query map entries are appended as query parameters using each value's toString form, the
     * same way header map values are written.
     */
    @GET
    suspend fun get(@Url url: String, @QueryMap query: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    /**
     * PATCH carries both a serialized body and query parameters taken from the map.
     */
    @PATCH
    suspend fun patch(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>, @QueryMap query: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    @POST
    suspend fun post(@Url url: String, @QueryMap query: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    @PUT
    suspend fun put(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    @PUT
    suspend fun put(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    @DELETE
    suspend fun delete(@Url url: String, @QueryMap query: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    /**
     * After the file part, each list element is converted by the configured converter into its own
     * part named description.
     */
    @Multipart
    @POST
    suspend fun upload(@Url url: String, @Part file: MultipartBody.Part, @Part("description") description: List<@JvmSuppressWildcards Any>): Response<Any>

    /**
     * Each map entry becomes a multipart part named by its key, and the header map adds request
     * headers.
     */
    @Multipart
    @POST
    suspend fun upload(@Url url: String, @PartMap fields: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    /**
     * String is final, so Kotlin emits no wildcard here and the header map needs no suppression
     * annotation.
     */
    @GET
    suspend fun fetch(@Url url: String, @HeaderMap headers: Map<String, String>): Response<Any>

    @POST
    suspend fun sendRequest(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    @GET
    suspend fun sendGetRequest(@Url url: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    /**
     * Response<Unit> uses Retrofit's built-in Unit converter, which discards the body.
     */
    @POST
    suspend fun sendEmptyRequest(@Url url: String): Response<Unit>

    @POST
    suspend fun sendRequestWithMaps(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any>, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>?): Response<Any>

    /**
     * The one-argument load requests the URL as given, while the overload below appends query
     * parameters from its map.
     */
    @GET
    suspend fun load(@Url url: String): Response<Any>

    @GET
    suspend fun load(@Url url: String, @QueryMap params: Map<String, String>): Response<Any>

    @POST
    suspend fun send(@Url url: String, @Body params: Map<String, String>): Response<Any>

    @FormUrlEncoded
    @POST
    suspend fun postForm(@Url url: String, @FieldMap fields: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    @GET
    suspend fun getWithQuery(@Url url: String, @QueryMap query: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    @GET
    suspend fun getRaw(@Url url: String): Response<Any>

    /**
     * The body may be any object, and the converter decides how it is serialized.
     */
    @POST
    suspend fun postBody(@Url url: String, @Body body: Any, @HeaderMap headers: Map<String, String>): Response<Any>
}
