/*
 * Turns one notification payload into fixed read-only fields. The payload can be the extras of a
 * scheduled job or a plain map. Both constructors apply the same rules. Missing ids and status
 * become empty strings. An empty title becomes a fixed default and a warning is logged. The body
 * is the first non-empty value of subtitle, body and text.
 */
package app

import android.app.job.JobParameters
import com.prirero.android.helpers.CouchTyper
import common.Logger
import java.util.Collections

internal class HandleEventParams {
    internal val status: String
    internal val eid: String
    internal val pid: String
    internal val title: String
    internal val body: String

    /**
     * These four are stored as the raw payload values with no conversion, so a reader must check
     * their runtime type.
     */
    internal val sound: Any?
    internal val vibrate: Any?
    internal val led: Any?
    internal val alert: Any?

    internal val urls: Array<String>
    /**
     * Null is allowed here; the value is whatever CouchTyper.asInt returns for the raw entry.
     */
    internal val timestamp: Int?

    constructor(bundle: JobParameters) {
        status = bundle.extras.get("status")?.toString() ?: ""
        eid = bundle.extras.get("eid")?.toString() ?: ""
        pid = bundle.extras.get("pid")?.toString() ?: ""
        // A null title and an empty title are handled alike: both log a warning and use the
        // default.
        title = bundle.extras.get("title")?.toString()
            .let {
                if (it.isNullOrEmpty()) {
                    Logger.warn("Notification without a title")
                    "Acme Gatherings"
                } else it
            }

        // Fallback chain, for example subtitle "", body null, text "Hi" gives "Hi". If all three
        // are missing or empty, the result is "".
        body = bundle.extras.get("subtitle")?.toString()
            .let {
                if (it.isNullOrEmpty()) bundle.extras.get("body")?.toString() else it
            }
            .let {
                if (it.isNullOrEmpty()) bundle.extras.get("text")?.toString() else it
            } ?: ""

        sound = bundle.extras.get("sound")
        vibrate = bundle.extras.get("vibrate")
        led = bundle.extras.get("led")
        alert = bundle.extras.get("alert")

        // Only a real string array is taken from the extras; anything else gives an empty array.
        urls = bundle.extras.getStringArray("urls") ?: emptyArray()
        timestamp = CouchTyper.asInt(bundle.extras.get("timestamp"))
    }

    /**
     * Reads the same keys as the job constructor with the same fallbacks, except for urls.
     */
    constructor(bundle: Map<String, Any?>) {
        status = bundle["status"]?.toString() ?: ""
        eid = bundle["eid"]?.toString() ?: ""
        pid = bundle["pid"]?.toString() ?: ""
        title = bundle["title"]?.toString()
            .let {
                if (it.isNullOrEmpty()) {
                    Logger.warn("Notification without a title")
                    "Acme Gatherings"
                } else it
            }

        body = bundle["subtitle"]?.toString()
            .let {
                if (it.isNullOrEmpty()) bundle["body"]?.toString() else it
            }
            .let {
                if (it.isNullOrEmpty()) bundle["text"]?.toString() else it
            } ?: ""

        sound = bundle["sound"]
        vibrate = bundle["vibrate"]
        led = bundle["led"]
        alert = bundle["alert"]

        // A list keeps its non-null elements as strings, and a single value becomes a one-element
        // array. For example ["a", null, 3] gives ["a", "3"], and null gives an empty array.
        urls = (when (val candidate = bundle["urls"]) {
            null -> Collections.emptyList<Any?>()
            is List<*> -> candidate
            else -> listOf(candidate)
        }).mapNotNull { it?.toString() }.toTypedArray()

        timestamp = CouchTyper.asInt(bundle["timestamp"])
    }

    internal class OnStopRunnable(var resource: StopTask.Handle) :
        Runnable {
        override fun run() {}
    }
}
