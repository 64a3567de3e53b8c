package app

import coil.request.Options as ContinuationCallback
import android.net.Uri

/**
 * Parses a string value into a [Uri].
 */
class UriParser : ValueParser {
    override fun parse(
        value: Any?,
        continuationCallback: ContinuationCallback?,
    ): Any? {
        // A non-String value throws ClassCastException; null passes the cast to Uri.parse.
        val uri: Uri = Uri.parse(value as String?)
        return uri
    }
}
