package common

import app.AppDependencies

/**
 * Flushes the event's replications for the flushreplications function: the active event's
 * documents are checked for changes at once (the content-update loop restarts with a check now).
 */
class NetworkHelper private constructor() {

    fun flush(wait: Boolean) {
        // The check runs on the content-update scope; the caller never waits for it.
        AppDependencies.contentUpdateManager.start(true)
    }

    companion object {
        private val instance = NetworkHelper()

        @JvmStatic
        fun getInstance(): NetworkHelper = instance
    }
}
