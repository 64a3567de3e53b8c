/*
 * Base for document analytics events whose annotations name the Jackson keys, such as document_id
 * and session_id, and mark doNotTrack as ignored. Each construction fills defaults for app
 * version, a random jitter from 0 to 10000 inclusive, the current session id and the creation time
 * in milliseconds.
 */
package com.prirero.android.utils.analytics.events

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import app.SessionTracker

open class PrireRoAnalyticsEvent(
        val name: String,
        @JsonProperty("document_id")
        val docId: String,
        @JsonProperty("document_type")
        val docType: String? = null,
        @JsonProperty("app_version")
        val appVersion: String = "2.18.0",
        val jitter: Long = (0L..10000).random(),
        @JsonIgnore val doNotTrack: Boolean = false,
        @JsonProperty("session_id")
        val sessionId: String? = SessionTracker.sessionId,
        @JsonProperty("timestamp")
        val timeStamp: Long = System.currentTimeMillis(),
        @JsonProperty("offline_event")
        val offlineEvent: Boolean = false
) : Event(name, null)
