package com.prirero.android.utils.analytics.events

import com.fasterxml.jackson.annotation.JsonProperty

private const val POLL_NOTIFICATION_SEEN_EVENT = "poll_notification_seen"

/**
 * A poll push arrived: its poll execution and kind (the live stream's view types), and whether it was opened.
 * A backend event, as the analytics sender that PushMessageTask hands it to takes only these; the JSON names
 * are given again, as Jackson reads them from the creator of the class it writes.
 */
class PollNotificationSeenEvent(
    @JsonProperty("document_id") docId: String,
    @JsonProperty("document_type") docType: String,
    val opened: Boolean,
    @JsonProperty("timestamp") timeStamp: Long = System.currentTimeMillis(),
) : PrireRoAnalyticsEvent(POLL_NOTIFICATION_SEEN_EVENT, docId, docType, timeStamp = timeStamp)
