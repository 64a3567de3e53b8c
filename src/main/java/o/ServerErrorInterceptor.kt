/*
 * Watches every HTTP response after it arrives and returns it unchanged, adding only a call to the
 * app's server error listener.
 */
package o

import app.AppDependencies as AppServices
import okhttp3.Interceptor
import okhttp3.Response

class ServerErrorInterceptor: okhttp3.Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val response = chain.proceed(chain.request())
        val request = chain.request().url.toString()

        // Responses from the info endpoint skip reporting, whatever their status.
        if (request.contains("/api/v1/info"))
            return response


        // Server errors (5xx) from any other endpoint are reported.
        if(response.code >= 500 && response.code < 600) {
            AppServices.serverErrorListener().onServerError()

        }

        return response
    }
}
