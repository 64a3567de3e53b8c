package app

import java.util.UUID

/** The app's usage session: a new one starts each time the app comes to the foreground. */
object SessionTracker {
    /** The running session's id; null before the first start. */
    @Volatile
    var sessionId: String? = null
        private set

    @JvmStatic
    fun getInstance(): SessionTracker = this

    @JvmStatic
    fun start() {
        sessionId = UUID.randomUUID().toString()
    }
}
