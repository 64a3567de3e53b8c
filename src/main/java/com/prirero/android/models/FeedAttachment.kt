package com.prirero.android.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A file attached to a topic or comment of the feed: its title and icon, and the app script a tap
 * runs (as the Compose feed's o.Attachment).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FeedAttachment(
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("icon_url") val iconUrl: String? = null,
    @JsonProperty("action") val action: AppScriptInfo? = null,
) : Serializable
