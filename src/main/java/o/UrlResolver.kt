/*
 * Turns a relative path into a stream URL for the current event. Absolute http or https URLs are
 * returned unchanged, and so is any URL while no event is set. Any other path is split on "/".
 * Depending on whether its last segment is "index.m3u8", the event's nodeUrl and eid go with the
 * path's segments to a static "write" or "read" method. Both methods belong to a class that
 * ClassLookup.findClass returns.
 */
package o

import android.graphics.PointF
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration

class UrlResolver {
    companion object {
        @JvmStatic
        fun resolve(url: String): String {
            val eventStore = app.AppDependencies.spanEventMapper
            if (!eventStore.isEventSet) return url
            val currentEvent = eventStore.event

            return if (url.startsWith("https://") || url.startsWith("http://")) {
                url
            } else {
                // For "abc/def/index.m3u8", eventId is "abc" and streamId is "index.m3u8". A path
                // with no "/" makes both the whole string.
                val parts = url.split("/")
                val eventId = parts.firstOrNull() ?: ""
                val streamId = parts.lastOrNull() ?: ""

                if (streamId == "index.m3u8") {
                    val nodeUrl = currentEvent.nodeUrl
                    val eid = currentEvent.eid
                    // Static method of a class that is looked up at runtime
                    try {
                        // These runtime values are only used to build the arguments passed to
                        // ClassLookup.findClass.
                        val defaultSize = View.getDefaultSize(0, 0)
                        val length = PointF.length(0.0f, 0.0f)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        (ClassLookup.findClass(
                            defaultSize,
                            ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 51568).toChar(),
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 31
                        ) as Class<*>)
                            .getMethod("write", String::class.java, String::class.java, String::class.java)
                            .invoke(null, nodeUrl, eid, eventId) as String
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the method in an
                        // InvocationTargetException. Rethrowing its cause raises the method's own
                        // exception, while failures with no cause, such as a missing method or a
                        // failed cast, are rethrown as they are.
                        throw e.cause ?: e
                    }
                } else {
                    val nodeUrl = currentEvent.nodeUrl
                    val eid = currentEvent.eid
                    // Non-playlist paths call "read", which also takes the last segment as a
                    // fourth argument. A null result fails the cast to String and is rethrown from
                    // the catch below.
                    try {
                        (ClassLookup.findClass(
                            (android.os.Process.getThreadPriority(0) + 20) shr 6,
                            (51568 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            32 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>)
                            .getMethod("read", String::class.java, String::class.java, String::class.java, String::class.java)
                            .invoke(null, nodeUrl, eid, eventId, streamId) as String
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }
    }
}
