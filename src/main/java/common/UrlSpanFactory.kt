/*
 * Wraps a plain URL string in an Android URLSpan for code that expects a Function.
 */
package common

import android.text.style.URLSpan
import java.util.function.Function

class UrlSpanFactory : Function<String, URLSpan> {
    override fun apply(plainUrl: String): URLSpan = URLSpan(plainUrl)
}
