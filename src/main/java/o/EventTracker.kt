/*
 * Suspending contract that tracks a PrireRoEvent with a callback and reports whether tracking is
 * enabled.
 */
package o

import com.prirero.android.domain.data.model.PrireRoEvent

interface EventTracker {
    suspend fun track(event: PrireRoEvent, callback: () -> Unit)

    suspend fun isEnabled(): Boolean
}
