package com.prirero.android.contentupdates

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.SignalName
import com.prirero.android.appreload.intents.DocumentChangedIntent
import com.prirero.android.domain.db.PrireRoDB
import common.logError
import core.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import o.NoOpSpanEventMapper
import o.RumAttributes

/**
 * Polls the server for the active event's changed documents and broadcasts one app-reload intent
 * per change for its fp_type and one for its id. The first check of an event only takes the
 * server's latest change number, so old changes are not replayed.
 */
class ContentUpdateManagerImpl(
        mapper: NoOpSpanEventMapper,
        signalName: SignalName,
        private val broadcaster: LocalBroadcastManager,
        private val scope: CoroutineScope,
        private val service: ContentChangeService,
        private val db: PrireRoDB,
        private val attributes: RumAttributes
) : ContentUpdateManager {

    private var job: Job? = null
    private var eid: String? = null
    private var since = -1L

    override fun start(checkNow: Boolean) {
        // In the background (ComponentManager.onStop stopped the checks; a push's flush, an event load ending) nothing checks:
        // a change taken then would reach no screen. The app's return starts them again.
        if (!AppState.isInForeground()) return
        if (job?.isActive == true && !checkNow) return
        job?.cancel()
        job = scope.launch {
            if (!checkNow) delay(POLL_INTERVAL_MILLIS)
            while (isActive) {
                try {
                    checkForChanges()
                } catch (e: Exception) {
                    e.logError()
                }
                delay(POLL_INTERVAL_MILLIS)
            }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun checkForChanges() {
        if (!attributes.isDynamicContentUpdateEnabled()) return // the event's manifest may turn them off (RumMonitor)
        val event = db.prireRoDao().getActiveEvent() ?: return
        val eventId = event.eid ?: return
        if (eventId != eid) {
            eid = eventId
            since = -1L
        }
        val answer = service.changes("${event.nodeApiUrl}/eid/$eventId/changes", event.authKey ?: "", since.coerceAtLeast(0L))
        val last = (answer["last"] as? Number)?.toLong() ?: since
        if (since >= 0) {
            (answer["changes"] as? List<Map<String, Any?>>)?.forEach { change ->
                (change["fp_type"] as? String)?.let { broadcaster.sendBroadcast(DocumentChangedIntent(it, change)) }
                (change["_id"] as? String)?.let { broadcaster.sendBroadcast(DocumentChangedIntent(it, change)) }
            }
        }
        since = last
    }

    companion object {
        const val POLL_INTERVAL_MILLIS = 30_000L
    }
}
