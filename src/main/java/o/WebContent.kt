package o

import java.util.UUID

sealed class WebContent(val id: Long) {

    /**
     * Each instance draws a random 64-bit id; data-class equality ignores it, while Pending and
     * Empty keep one id each.
     */
    constructor() : this(UUID.randomUUID().mostSignificantBits)

    object Pending : WebContent()

    object Empty : WebContent()

    /** The page joins its video call on its own (NoOpAdvancedRumMonitor.isAutoJoin). */
    object AutoJoin : WebContent()

    data class JsData(val js: String) : WebContent()

    data class UrlData(val url: String) : WebContent()
}
