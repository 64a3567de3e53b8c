/*
 * Fetches a URL's body as an InputStream over OkHttp for Glide and reports the result through a
 * DataFetcher callback. loadData parses the URL, stores the new Call and enqueues it, so the
 * response arrives later on ResponseCallback. ResponseCallback stores the response body on the
 * fetcher, so cleanup can close it after the stream is used. cancel acts only on a call that
 * loadData has already stored.
 */
package app

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * A [DataFetcher] that uses an [okhttp3.Call.Factory] to obtain an [InputStream] for a
 * url.
 */
internal class HttpStreamFetcher(private val client: Call.Factory, private val url: String) : DataFetcher<InputStream> {

  @Volatile
  private var call: Call? = null
  private var inputStream: InputStream? = null
  /**
   * The stream passed to onDataReady reads from this body, so cleanup must run only after the
   * stream is no longer needed.
   */
  internal var responseBody: ResponseBody? = null

  override fun cleanup() {
    inputStream?.close()

    responseBody?.close()
  }

  override fun cancel() {
    // Before loadData this does nothing, because call is still null.
    call?.cancel()
  }

  override fun getDataClass(): Class<InputStream> {
    return InputStream::class.java
  }

  override fun getDataSource(): DataSource {
    return DataSource.REMOTE
  }

  override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
    val parsedUrl: URL
    try {
      // A malformed URL is reported to the callback, and the method returns before any request is
      // made.
      parsedUrl = URL(url)
    } catch (e: MalformedURLException) {
      Logger.log(e)
      callback.onLoadFailed(MalformedURLException("Following url: $url is malformed"))
      return
    }

    val request = Request.Builder().url(parsedUrl).build()
    call = client.newCall(request)

    // The call runs asynchronously, and its outcome reaches the callback only through
    // ResponseCallback.
    call?.enqueue(ResponseCallback(callback, this))
  }

  class ResponseCallback(private val callback: DataFetcher.DataCallback<in InputStream>,
                         private val fetcher: HttpStreamFetcher) : Callback {

    override fun onFailure(call: Call, e: IOException) {
      callback.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
      // The body is stored even for failed responses, so cleanup still closes it.
      fetcher.responseBody = response.body()

      // A successful response with a null body is reported as an HttpException with code 404; a
      // non-2xx response passes its own message and code.
      if (response.isSuccessful) {
        fetcher.responseBody?.let {
          callback.onDataReady(it.byteStream())
        }
        ?: callback.onLoadFailed(HttpException("respondBody is null", 404))
      } else {
        callback.onLoadFailed(HttpException(response.message(), response.code()))
      }
    }
  }
}
