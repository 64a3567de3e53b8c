/*
 * Turns an HttpUrl into its string form; it never returns null.
 */
package o

import coil.request.Options as TransformOptions
import okhttp3.HttpUrl

class HttpUrlToString : Transformer<HttpUrl, String> {
    override fun transform(input: HttpUrl, options: TransformOptions): String = input.toString()
}
