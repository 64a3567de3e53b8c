package com.prirero.android.modules.meeting.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.navdoc.NavDoc
import java.io.Serializable

/** Nav document of the new/edit meeting screen (nav `newmeeting_nav`). */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
class MeetingNavDoc : NavDoc() {

    /** The meeting being edited; null when a new meeting is made. */
    @JsonProperty("meeting")
    var meetingData: MeetingData? = null

    /** Participants are searched as the user types, not loaded up front. */
    @JsonProperty("search_on_demand")
    var isSearchOnDemand: Boolean = false

    /** The doc whose data source lists the meeting durations, with the templates of their rows. */
    @JsonProperty("durations")
    var durationsList: NavDoc = NavDoc()

    @JsonProperty("actions")
    var actions: Actions = Actions()

    /** The app script that creates, saves or deletes the meeting. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Actions : Serializable {
        @JsonProperty("action_button")
        var actionButton: AppScriptInfo = AppScriptInfo()
    }
}
