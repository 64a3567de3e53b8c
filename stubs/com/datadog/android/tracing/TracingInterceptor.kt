// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.tracing.TracingInterceptor), which is
// not served here: hands the request on unchanged.
package com.datadog.android.tracing

import okhttp3.Interceptor
import okhttp3.Response

open class TracingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
