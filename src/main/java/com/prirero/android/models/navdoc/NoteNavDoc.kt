package com.prirero.android.models.navdoc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.prirero.android.models.AppScriptInfo

/** Nav document of the note screen: the script giving the note's parent, and whether its link is hidden. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
class NoteNavDoc : NavDoc() {

    @JsonProperty("parent_info")
    var parentInfo: AppScriptInfo? = null

    @JsonProperty("hide_session_link")
    private var hideLink: Boolean = false

    fun hideSessionLink(): Boolean = hideLink
}
