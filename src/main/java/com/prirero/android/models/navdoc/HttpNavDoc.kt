package com.prirero.android.models.navdoc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.annotation.JsonProperty

/** A nav document whose content is loaded from a URL, with the headers sent with the request (both templates). */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
open class HttpNavDoc : NavDoc() {
    @JsonProperty("url")
    var url: String = ""

    @JsonProperty("headers")
    var requestHeaders: Map<String, Any> = emptyMap()
}
