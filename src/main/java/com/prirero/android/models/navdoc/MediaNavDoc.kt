package com.prirero.android.models.navdoc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.annotation.JsonProperty

/** A media nav: the video or audio at url, played in MediaNavFragment under the nav's title. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
class MediaNavDoc : NavDoc() {
    @JsonProperty("url")
    var url: String = ""
}
