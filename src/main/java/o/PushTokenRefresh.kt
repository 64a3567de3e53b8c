package o

internal object PushTokenRefresh {
    suspend fun run() {
        // Retry values are treated as eids; a null map is replaced by an empty one, which matches
        // no event.
        val eids: Map<String, Any?> = PushTokenManager.store().retryPrefs.all ?: HashMap<String, Any?>()
        PushTokenApi.instance.loadEvents()
            .filter { event -> eids.containsValue(event.eid) }
            .forEach { PushTokenManager.register(it) }
    }
}
