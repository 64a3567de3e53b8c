package com.prirero.android.modules.meeting.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.block.BlockContent
import java.io.Serializable

/** A meeting block's content: title, place, start and end (epoch seconds), the user's RSVP status and who takes part. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MeetingContent(
    @field:JsonProperty("title") val title: String? = null,
    @field:JsonProperty("location") val location: String? = null,
    @field:JsonProperty("meeting_location") val meetingLocation: Any? = null,
    @field:JsonProperty("start_time") val startTime: Long = 0L,
    @field:JsonProperty("end_time") val endTime: Long = 0L,
    @field:JsonProperty("status") val status: String? = null,
    @field:JsonProperty("participants") val participants: List<MeetingParticipant> = emptyList(),
) : BlockContent

/** One participant of a meeting, shown as an avatar (or initials when there is no image). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MeetingParticipant(
    @field:JsonProperty("name") val name: String = "",
    @field:JsonProperty("last_name") val lastName: String = "",
    @field:JsonProperty("full_name") val fullName: String = "",
    @field:JsonProperty("image_url") val imageUrl: String = "",
) : Serializable
