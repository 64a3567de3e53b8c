package com.prirero.android.domain.data.model

import org.joda.time.DateTime

/**
 * An installed event or invitation, stored as one row of the `events` table (keyed by appEIDPID).
 * Field order is the column order of PrireRoDaoImpl's insert and reads.
 */
data class PrireRoEvent(
    var eid: String? = "",
    var pid: String? = "",
    var appEIDPID: String? = "",
    var actCode: String? = "",
    var authKey: String? = "",
    var imgUrl: String? = "",
    var isActivating: Boolean = false,
    var isInvitation: Boolean = false,
    var isTestEvent: Boolean = false,
    var languages: List<String>? = emptyList(),
    var mixPanelPID: String? = "",
    var activationUUID: String? = "",
    var privateKey: String? = "",
    var manifest: Map<String, Any?>? = emptyMap(),
    var nodeUrl: String? = "",
    var parentEvent: String? = "",
    var categoryId: String? = "",
    var eventDescription: Map<String, Any?>? = emptyMap(),
    var eventSettings: Map<String, Any?>? = emptyMap(),
    var eventConfig: Map<String, Any?>? = emptyMap(),
    var eventActions: Map<String, Any?>? = emptyMap(),
    var i18n: Map<String, Any?>? = emptyMap(),
    var analyticsEndpoint: String? = "",
    var theme: Map<String, Any?>? = emptyMap(),
    var allNavs: Map<String, Any?>? = emptyMap(),
    var menuItems: Map<String, Any?>? = emptyMap(),
    var bottomBarItems: Map<String, Any?>? = emptyMap(),
    var offlineBannerUrl: String? = "",
    var offlineAgenda: Map<String, Any?>? = emptyMap(),
    var lastOfflineRefreshMillis: Long = 0L,
    var dynamicExtensions: Map<String, Any?>? = emptyMap(),
    var config: Map<String, Any?>? = emptyMap(),
    var user: Map<String, Any?>? = emptyMap(),
    var timeZoneName: String? = "",
    var stage: String? = "",
    var activeEvent: Boolean = false,
    var isActivationStoryboardChecked: Boolean = false,
    var streamID3Enabled: Map<String, Any?>? = emptyMap(),
    var anonymizedPid: String? = "",
) : java.io.Serializable {
    /** The headers that authenticate this participant on the event's node. */
    val serverAuthHeaders: Map<String, String>
        get() = mapOf("X-Auth-Key" to (authKey ?: ""))

    /** The participant's first and last name, from the event's user document. */
    val userFirstName: String?
        get() = user?.get("fname") as? String

    val userLastName: String?
        get() = user?.get("lname") as? String

    val userEmail: String?
        get() = user?.get("email") as? String

    /** The event description's "start_date"/"end_date" (ISO 8601); [UNKNOWN_DATE_TIME] when absent. */
    val startDateTime: DateTime
        get() = descriptionDate("start_date")

    val endDateTime: DateTime
        get() = descriptionDate("end_date")

    private fun descriptionDate(key: String): DateTime =
        (eventDescription?.get(key) as? String)?.let { runCatching { DateTime.parse(it) }.getOrNull() } ?: UNKNOWN_DATE_TIME

    /** The event's region, from its config. */
    val region: String?
        get() = config?.get("region") as? String

    /** The event's database on its node, as in "<nodeUrl>/dbnode-ev-<eid>". */
    val remoteDbName: String
        get() = "dbnode-ev-$eid"

    /** The base of the node's API ("<nodeUrl>/api/v1"), under which "eid/<eid>/…" holds the event's routes. */
    val nodeApiUrl: String
        get() = "$nodeUrl/api/v1"

    /** The event lock's properties, from the settings' "event_lock" map; null when the event has none. */
    val eventLockProperties: com.prirero.android.lock.data.LockProperties?
        get() = (eventSettings?.get("event_lock") as? Map<String, Any?>)?.let { com.prirero.android.lock.data.LockProperties(it) }

    /** The event's name: its description's "title" (a text per language in the device's), as the accounts dialog names it (o/LogFilePersistenceStrategy). */
    val eventName: String?
        get() = common.TranslationHelper.getInstance().getStringFrom("title", eventDescription)

    val shouldShowUserInitials: Boolean
        get() = eventSettings?.get("show_user_initials") as? Boolean ?: true

    /** The event's Mixpanel project token, from its config; empty when it has none. */
    val mixpanelToken: String
        get() = config?.get("mixpanel_token") as? String ?: ""

    /** Whether the event's analytics leave out the participant's id, from its config. */
    val isAnonymousAnalytics: Boolean
        get() = config?.get("anonymous_analytics") as? Boolean ?: false

    /**
     * Whether this participant is among the [targets] of something (a poll, a menu item) less the
     * [exceptions]. With neither set it is meant for everyone; any rule is left to the server.
     */
    fun isUserTargeted(targets: String?, exceptions: String?): TargetingResult =
        if (targets.isNullOrBlank() && exceptions.isNullOrBlank()) TargetingResult.Targeted else TargetingResult.Unknown

    companion object {
        /** Sentinel for an event date that is not known; compared by identity. */
        @JvmField
        val UNKNOWN_DATE_TIME: DateTime = DateTime(0L)
    }
}
