package o

/** Where the current event's analytics go and the id of this app session with it. */
class AnalyticsSettings private constructor() {

    var endpoint: String? = null

    var sessionId: String? = null

    companion object {
        private val instance = AnalyticsSettings()

        @JvmStatic
        fun getInstance(): AnalyticsSettings = instance
    }
}
