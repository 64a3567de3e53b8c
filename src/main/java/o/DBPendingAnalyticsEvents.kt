package o

data class DBPendingAnalyticsEvents(
    @JvmField val appEidPid: String,
    @JvmField val events: List<Map<String, Any>>
)
