package app

import com.prirero.android.domain.data.model.PrireRoEvent

/** Renews the participant's session on the current event's node (see [EventSessionRenewer]). */
interface SessionRenewer {
    suspend fun renewSessionIfNeeded(): Boolean

    suspend fun renewSession(event: PrireRoEvent, onSessionNull: (() -> Unit)?)
}
