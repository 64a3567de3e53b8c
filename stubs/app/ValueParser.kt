// Stand-in for the value parser that app/UriParser.kt implements (library type, not served).
package app

import coil.request.Options

interface ValueParser {
    fun parse(value: Any?, continuationCallback: Options?): Any?
}
