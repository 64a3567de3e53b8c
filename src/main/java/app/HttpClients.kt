package app

import okhttp3.OkHttpClient

/** The app's shared OkHttp client (AppDependencies.okHttpClient) as the JSON HTTP client names it. */
object HttpClients {
    /** Builds the shared client now, if it is not built yet. */
    @JvmStatic
    fun prepare() {
        AppDependencies.okHttpClient
    }

    @JvmStatic
    fun getClient(): OkHttpClient = AppDependencies.okHttpClient
}
