// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.rum.RumInterceptor), which is not
// served here: hands the request on unchanged.
package com.datadog.android.rum

import okhttp3.Interceptor
import okhttp3.Response

open class RumInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
