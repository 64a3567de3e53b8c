/*
 * Describes one row of the event list, which is an event, an invitation or a section header, along
 * with its dates, stage and labels. Row identity rests only on a key built at construction.
 * timeStatus derives the row's time status from the selected event, the stage and the dates, and
 * findCategory uses that status to pick a section category.
 */
package com.prirero.android.eventlist.data

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.EventListViewModel.EventTimeStatus
import com.prirero.android.models.Invitation
import com.prirero.android.models.InvitationResponse
import com.prirero.android.ui.inflaters.rowinfo.RowInfo
import app.AppDependencies
import o.LineEndTypePair
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

open class EventRowInfo : RowInfo {

    /**
     * This key is the row's identity: equals and hashCode compare only the key, so rows with the
     * same key are equal whatever their other fields hold.
     */
    private val key: String

    var type: Type
    var event: PrireRoEvent? = null
    var startTime: DateTime? = null
    var endTime: DateTime? = null
    var timeZone: DateTimeZone? = null
    var stage: StageStatus? = null

    // Invitation row
    var invitation: Invitation? = null

    var label: String? = null
    var categoryKey: String? = null

    var displayName: String? = null
    var description: String? = null

    enum class StageStatus(private val value: String) {
        PRODUCTION(value = "PRODUCTION"),
        TESTING(value = "TESTING"),
        UNKNOWN(value = "UNKNOWN");

        companion object {
            /**
             * The match ignores case, so "testing" gives TESTING, and any other text gives
             * UNKNOWN.
             */
            fun fromString(value: String): StageStatus =
                values().find { status -> status.value.equals(value, true) } ?: UNKNOWN
        }
    }

    enum class Type {
        EVENT, INVITATION, HEADER
    }

    constructor(type: Type, eventId: String, status: String) {
        this.type = type
        // For example, event "42" with status "PAST" gives the key "42:PAST".
        this.key = "$eventId:$status"
    }

    /**
     * Header rows keep the raw key, which timeStatus passes to EventTimeStatus.fromString.
     */
    constructor(key: String) {
        this.key = key
        this.type = Type.HEADER
    }

    override fun hashCode() = key.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRowInfo) return false
        return key == other.key
    }

    /**
     * Checks run in order. The selected event wins first, matched only when it is the same object
     * as the mapper's event. Then comes a TESTING stage, then the unknown-date marker compared by
     * reference. After that, an end before now gives PAST, a start after now gives UPCOMING, and
     * anything else gives CURRENT. Reaching the date checks needs both times set, or the !!
     * throws.
     */
    fun timeStatus(): EventTimeStatus {
        when (type) {
            Type.HEADER -> {
                return EventTimeStatus.fromString(key)
            }
            else -> {
                return when {
                    event != null && AppDependencies.spanEventMapper.isEventSet &&
                        event === AppDependencies.spanEventMapper.event -> EventTimeStatus.SELECTED
                    stage != null && stage == StageStatus.TESTING -> EventTimeStatus.TESTING
                    startTime === PrireRoEvent.UNKNOWN_DATE_TIME || endTime === PrireRoEvent.UNKNOWN_DATE_TIME -> EventTimeStatus.UNKNOWN
                    endTime!!.isBeforeNow -> EventTimeStatus.PAST
                    startTime!!.isAfterNow -> EventTimeStatus.UPCOMING
                    else -> EventTimeStatus.CURRENT
                }
            }
        }
    }

    /**
     * Several cases fall back to the default category named by the lowercased status, so UPCOMING
     * looks up "upcoming". These are the selected event (matched by eid here), a row without a
     * category key, and a row whose key is missing from categories.
     */
    fun findCategory(
        defaultCategories: LinkedHashMap<String, InvitationResponse.Category>,
        categories: LinkedHashMap<String, LineEndTypePair<InvitationResponse.Category, EventRowInfo>>
    ): InvitationResponse.Category? {
        return when {
            AppDependencies.spanEventMapper.isEventSet && event != null &&
                event!!.eid == AppDependencies.spanEventMapper.event.eid ->
                defaultCategories[timeStatus().name.lowercase(Locale.ROOT)]
            categoryKey == null -> defaultCategories[timeStatus().name.lowercase(Locale.ROOT)]
            categories[categoryKey] != null -> categories[categoryKey]?.first
            else -> defaultCategories[timeStatus().name.lowercase(Locale.ROOT)]
        }
    }

    companion object {
        private const val serialVersionUID = -4495443267116930104L
    }

}
