/*
 * Renews the stored event's server session by calling its renew-session endpoint up to three
 * times. renewSessionIfNeeded reads the event from the repository and hands it to renewSession,
 * whose callback flips the returned flag. Only 401 responses count toward giving up. After three
 * in a row, the event is cleared, an error is reported to RUM, and a teardown intent is broadcast
 * locally.
 */
package app

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager as EventBroadcaster
import core.EventRepository as EventStore
import o.DatabaseTransactions
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumErrorSource
import com.prirero.android.domain.data.model.PrireRoEvent
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlin.ranges.random
import kotlinx.coroutines.delay

class EventSessionRenewer(private val mapper: EventStore, private val internal: SessionApi, private val broadcaster: EventBroadcaster)
    : SessionRenewer {

    /**
     * Returns true when no event is set or renewal did not give up. It returns false only once the
     * callback has run after three 401 responses.
     */
    override suspend fun renewSessionIfNeeded() : Boolean {
        var isEmptySession = true
        if (mapper.isEventSet) {
            renewSession(mapper.event) { isEmptySession = false }
        }
        return isEmptySession
    }

    override suspend fun renewSession(event: PrireRoEvent, onSessionNull : ((() -> Unit)?)) {
        // For example, nodeUrl X and eid 42 give X/api/v1/eid/42/renew-session.
        val endpoint = "${event.nodeUrl}${java.lang.String.format("/api/v1/eid/%s/renew-session", event.eid)}"
        val headers = event.serverAuthHeaders

        var isSuccessful : Boolean
        // retry counts only 401 responses, while attempt counts every call and caps the loop. For
        // example, 401, 500, 401 leaves retry at 2 and attempt at 3, so the loop ends without
        // teardown.
        var retry = 0
        var attempt = 0
        do {
            val response = internal.renewSession(endpoint, headers).execute()
            isSuccessful = response.isSuccessful
            if(!isSuccessful) {
                if(401 == response.code()) {
                    ++retry
                    // This is reachable only on the third call, when all three returned 401.
                    if(retry == MAX_RETRY) {
                        onSessionNull?.invoke()
                        GlobalRum.get().addError(
                            "Impossible to renew session after $MAX_RETRY retries.",
                            RumErrorSource.NETWORK,
                            null,
                            emptyMap(),
                        )
                        mapper.clearEvent(event)
                        // Another event opened meanwhile (a notification's tap brought the app to the front) keeps its screens.
                        // TO_LANDING is true only when the transaction's result equals 0.
                        if (!mapper.isEventSet) with(DatabaseTransactions.runInTransaction(mapper.db) {
                            mapper.countEvents()
                        }) {
                            val teardownIntent = Intent("SyncActivationUseCase.INTENT_TEARDOWN_EVENT")
                            teardownIntent.putExtra("SyncActivationUseCase.INTENT_TEARDOWN_EVENT_TO_LANDING", this == 0)
                            broadcaster.sendBroadcast(teardownIntent)
                        }
                    } else {
                        // Random jitter before the next attempt
                        delay((0L..SYSTEM_DRIFT_MS).random(Random))
                    }
                }
            }
            // Non-401 failures also use up an attempt, and they retry without the jitter delay.
            attempt++
        } while(!isSuccessful && attempt < MAX_RETRY)
    }

    companion object {
        private const val MAX_RETRY = 3
        /**
         * This is 1000 ms, so each jitter delay falls between 0 and 1000 ms inclusive.
         */
        private val SYSTEM_DRIFT_MS = TimeUnit.SECONDS.toMillis(1)
    }
}
