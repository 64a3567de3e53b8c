package core

import com.prirero.android.models.result.NetworkResult
import o.ViewEventMapper
import retrofit2.Response
import java.io.IOException

/** The events server's Retrofit interface as [EventRepository] names it. */
typealias ApiService = ViewEventMapper

// EventRepository's calls, each answering a NetworkResult: the body on a 2xx reply, else the error
// body text with the HTTP status; an exception (no connection, unreadable body) as an Error too.

private suspend fun <T : Any> result(call: suspend () -> Response<T>): NetworkResult<T> = try {
    val response = call()
    if (response.isSuccessful) {
        NetworkResult.Success(response.body()!!)
    } else {
        NetworkResult.Error(IOException(response.errorBody()?.string()), response.code())
    }
} catch (e: Exception) {
    NetworkResult.Error(e)
}

suspend fun ApiService.get(url: String, headers: Map<String, String>) =
    result { get(url, emptyMap(), headers) }

suspend fun ApiService.post(url: String, body: Map<String, Any?>?, headers: Map<String, String>) =
    result { postItem(url, body ?: emptyMap(), headers) }

suspend fun ApiService.fetchDocument(url: String, headers: Map<String, String>) =
    result { getObject(url, headers) }

suspend fun ApiService.postData(url: String, body: Any, headers: Map<String, String>) =
    result { postBody(url, body, headers) }

suspend fun ApiService.fetchList(url: String, headers: Map<String, String>) =
    result { getList(url, headers) }

suspend fun ApiService.fetchRows(url: String, headers: Map<String, String>) =
    result { getList(url, headers) }

suspend fun ApiService.query(url: String, params: Map<String, Any?>, headers: Map<String, String>) =
    result { get(url, params.filterValues { it != null }.mapValues { it.value!! }, headers) }

@Suppress("UNCHECKED_CAST")
suspend fun ApiService.putDocument(url: String, body: Map<String, Any?>, headers: Map<String, String>) =
    result { put(url, body as Map<String, Any>, headers) }

suspend fun ApiService.deleteDocument(url: String, headers: Map<String, String>) =
    result { deleteData(url, headers) }
