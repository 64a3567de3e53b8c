package o

import coil.request.Options
import okhttp3.HttpUrl

class HttpUrlToString : Transformer<HttpUrl, String> {
    /**
     * Never returns null, so every HttpUrl input applies.
     */
    override fun transform(input: HttpUrl, options: Options): String = input.toString()
}
