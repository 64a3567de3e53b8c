/*
 * Sends analytics events to a backend URL built from the current event mapping's node URL and the
 * configured endpoint path, and replays events saved offline. track filters each event, then posts
 * it on a coroutine after the event's jitter delay; an unknown-host failure saves the payload to
 * the offline store with an offline_event flag. sendEvents reads the saved events for an id, posts
 * them as one "events" batch to the same kind of URL, and marks them sent only on a successful
 * response. Both paths read the endpoint from AnalyticsSettings at call time, so a changed setting
 * applies to the next call.
 */
package common

import android.content.Context
import android.net.Uri
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.AppDependencies
import o.AnalyticsSender as AnalyticsTracker
import o.AnalyticsSettings
import o.NoOpSpanEventMapper
import o.ViewEventMapper as EventSender

/**
 * The private primary constructor means instances are built through the no-argument constructor,
 * which supplies every dependency.
 */
internal class BackendEventTracker private constructor(
    private val spanEventMapper: NoOpSpanEventMapper,
    private val sender: EventSender,
    private val objectMapper: ObjectMapper,
    private val scope: CoroutineScope,
    private val offlineStore: OfflineEventStore,
    private val dispatcher: CoroutineDispatcher,
) : AnalyticsTracker {

    /**
     * The sender is the apiService of the same mapper that provides the event mapping, and offline
     * storage uses the DAO of the app database.
     */
    constructor() : this(
        AppDependencies.spanEventMapper,
        AppDependencies.spanEventMapper.apiService,
        ObjectMapperFactory.create(),
        AppDependencies.scope,
        OfflineEventStore(AppDependencies.requirePrireRoDb().prireRoDao()),
        Dispatchers.IO,
    )

    /**
     * Reports active and enabled unconditionally, ignoring the context.
     */
    override fun isActive() = true

    override fun isEnabled(context: Context) = true

    override fun track(event: Event): Boolean {
        val path = AnalyticsSettings.getInstance().endpoint

        // Events are only sent when an event mapping exists, a path is configured, and the event
        // is a PrireRoAnalyticsEvent not marked doNotTrack. Any other event returns false.
        if (spanEventMapper.prireRoEvent != null && !path.isNullOrEmpty() && event is PrireRoAnalyticsEvent && !event.doNotTrack) {
            // The event open as it is tracked: its node and store, though another opens during the jitter.
            val sdkEvent: PrireRoEvent = spanEventMapper.prireRoEvent ?: return false
            // Fire-and-forget: track returns true before posting, so true means the event was
            // accepted, not delivered.
            scope.launch(dispatcher) {
                // The jitter is in milliseconds, so a jitter of 500 waits half a second before the
                // request.
                delay(event.jitter)

                // For example, nodeUrl "N" and path "/p" give "N/p?platform=android&env=native".
                val uri = Uri.parse(sdkEvent.nodeUrl + path)
                    .buildUpon()
                    .appendQueryParameter("platform", "android")
                    .appendQueryParameter("env", "native")
                    .build()

                // Jackson turns the event's serializable properties into a map, which becomes the
                // request body.
                val data: Map<String, Any> = objectMapper.convertValue<Map<String, Any>>(
                    event,
                    object : TypeReference<Map<String, Any>>() {})

                // Only UnknownHostException leads to offline storage; other exceptions and
                // unsuccessful responses drop the event.
                val result = kotlin.runCatching {
                    sender.postData(uri.toString(), data, emptyMap())
                }

                val exception = result.exceptionOrNull()

                if (exception is UnknownHostException) {
                    // Host unreachable: keep the event offline so it can be sent later
                    offlineStore.storeOffline(
                        sdkEvent.appEIDPID,
                        data.toMutableMap().apply { this["offline_event"] = true })
                }
            }

            return true
        }

        return false
    }

    override suspend fun sendEvents(appEID: String) {
        val path = AnalyticsSettings.getInstance().endpoint
        // Bulk read any events stored offline
        val list = offlineStore.readEvents(appEID)

        // With no stored events, nothing is posted.
        if (spanEventMapper.prireRoEvent != null && !path.isNullOrEmpty() && list.isNotEmpty()) {
            // The mapping is read a second time; if it has become null since the check, this
            // throws instead of posting.
            val sdkEvent = spanEventMapper.prireRoEvent
                ?: throw UninitializedPropertyAccessException("")

            val url =
                Uri.parse(sdkEvent.nodeUrl + path).buildUpon()
                    .appendQueryParameter("platform", "android")
                    .appendQueryParameter("env", "native")
                    .build()
                    .toString()

            val result = kotlin.runCatching {
                val data = mapOf("events" to list)
                sender.postData(url, data, emptyMap())
            }

            // A failed request returns without marking, so the stored events stay for a later
            // call.
            val response = result.getOrNull() ?: return

            if (response.isSuccessful) {
                offlineStore.markSent(appEID)
            }
        }
    }
}
