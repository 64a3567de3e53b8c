package app

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import common.Logger
import kotlinx.coroutines.launch
import o.NoOpSpanEventMapper

/** The app logger built from the shared event client, the log service and the local broadcaster. */
class AppLoggerImpl(
        val mapper: NoOpSpanEventMapper,
        val logService: LogService,
        val broadcaster: LocalBroadcastManager
) : AppLogger {

    private val pending = mutableListOf<String>()

    override fun log(message: String) {
        Logger.log(message)
        synchronized(pending) { pending.add("${System.currentTimeMillis()} $message") }
    }

    /** Nothing is sent without an event; lines whose sending fails are kept for the next call. */
    override fun publish() {
        val event = mapper.prireRoEvent ?: return
        val lines = synchronized(pending) { pending.toList().also { pending.clear() } }
        if (lines.isEmpty()) return
        mapper.scope.launch(mapper.dispatcher) {
            try {
                logService.send("${event.nodeApiUrl}/eid/${event.eid}/logs", event.serverAuthHeaders, mapOf("lines" to lines))
                    .also { if (!it.isSuccessful) throw java.io.IOException("HTTP ${it.code()}") }
            } catch (e: Exception) {
                Logger.error("Unable to send app logs", e)
                synchronized(pending) { pending.addAll(0, lines) }
            }
        }
    }
}
