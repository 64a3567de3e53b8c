package common

import o.TimedEventProperty

/** Property of a timed screen view: the document shown and whether the user opted out of tracking. */
open class BaseViewProperty : TimedEventProperty() {
    var id: String? = null
    var documentId: String? = null
    var documentType: String? = null
    var doNotTrack: Boolean = false
}
