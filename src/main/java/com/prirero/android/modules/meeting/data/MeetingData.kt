package com.prirero.android.modules.meeting.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** A meeting as the edit screen gets it: the fields of the meeting action (start in epoch seconds). */
@JsonIgnoreProperties(ignoreUnknown = true)
class MeetingData : Serializable {
    @JsonProperty("id")
    var meetingId: String? = null

    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("location")
    var location: String? = null

    @JsonProperty("meeting_location")
    var meetingLocation: String? = null

    @JsonProperty("start_ts")
    var startTime: Long? = null

    @JsonProperty("duration")
    var duration: Duration? = null

    @JsonProperty("notes")
    var notes: String? = null

    @JsonProperty("participants")
    var participants: List<Map<String, Any>> = emptyList()

    @JsonProperty("externals")
    var externals: List<String> = emptyList()

    /** The meeting's length in minutes. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Duration : Serializable {
        @JsonProperty("value")
        var value: Int = 0
    }
}
