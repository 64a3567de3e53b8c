/*
 * Meeting response statuses, each with a lowercase label that incoming status text is matched
 * against.
 */
package com.prirero.android.modules.meeting

enum class MeetingStatusType(private val label: String) {
    YES("yes"),
    NO("no"),
    MAYBE("maybe"),
    UNKNOWN("unknown")
    ;
    companion object {
        fun label(type: MeetingStatusType): String = type.label
    }
}
