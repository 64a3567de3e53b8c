package common

import app.AccountApi

/**
 * Where the app's server is: the `prirero.baseUrl` setting (set for runs and tests on this machine),
 * else the app's default address. The password keys are the account API's endpoints for them.
 */
object ApiConfig {
    private const val DEFAULT_BASE_URL = "https://www.eventapp.example/"

    /** The base URL, ending with '/'. */
    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty("prirero.baseUrl", DEFAULT_BASE_URL)
        return if (url.endsWith("/")) url else "$url/"
    }

    /** The base URL without its closing '/'. */
    @JvmStatic
    fun getBaseUrl(): String = baseUrl().trimEnd('/')

    @JvmStatic
    fun resetPasswordKey(): String = AccountApi.passwordReset()

    @JvmStatic
    fun changePasswordKey(): String = AccountApi.passwordChange()

    @JvmStatic
    fun passwordCheckKey(): String = AccountApi.passwordCheck()
}
