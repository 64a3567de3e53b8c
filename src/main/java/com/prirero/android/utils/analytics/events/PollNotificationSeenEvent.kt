package com.prirero.android.utils.analytics.events

import com.fasterxml.jackson.annotation.JsonProperty
import o.EventProperty

private const val POLL_NOTIFICATION_SEEN_EVENT = "poll_notification_seen"

/** A poll push arrived: which poll execution, what kind of poll push, and whether it was opened. */
class PollNotificationSeenEvent(executionId: String, type: String, opened: Boolean) :
    Event(POLL_NOTIFICATION_SEEN_EVENT) {
    init {
        setProperty(Property(executionId, type, opened))
    }

    class Property(
        @JsonProperty("execution_id") val executionId: String,
        @JsonProperty("type") val type: String,
        @JsonProperty("opened") val opened: Boolean,
    ) : EventProperty()
}
