/*
 * Bridges OkHttp cookies to the platform CookieManager, so HTTP calls and WebViews share one
 * cookie store keyed by the URL string.
 */
package o

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class DatadogRUMUncaughtThrowableStrategy : CookieJar {

    val cookieManager: CookieManager = CookieManager.getInstance()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val urlString = url.toString()
        cookies.forEach { cookie ->
            cookieManager.setCookie(urlString, cookie.toString())
        }
        // Flush writes the saved cookies to persistent storage right away.
        cookieManager.flush()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val urlString = url.toString()
        val cookiesString = cookieManager.getCookie(urlString)
        // A null or empty result means the store has no cookies for this URL.
        return if (!cookiesString.isNullOrEmpty()) {
            // CookieManager returns one string such as "a=b; c=d". Each piece is parsed against
            // the URL, and pieces that Cookie.parse rejects are dropped.
            cookiesString.split(";").dropLastWhile { it.isEmpty() }.mapNotNull { cookieString ->
                Cookie.parse(url, cookieString)
            }
        } else {
            emptyList()
        }
    }
}
