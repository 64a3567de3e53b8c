package com.prirero.android.models.navdoc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** A blocks list screen ("blocks_list_nav"): its blocks come from the doc's data source, page by page. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
class BlocksListNavDoc : NavDoc() {
    /** The search the list opens with, or null. */
    @field:JsonProperty("search_term")
    val searchTerm: String? = null

    @field:JsonProperty("pull_to_refresh")
    val isPullToRefreshEnabled: Boolean = true

    /** The image above the list that scrolls away with a parallax, or null. */
    @field:JsonProperty("parallax_header")
    val parallaxHeader: ParallaxHeader? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class ParallaxHeader : Serializable {
        @field:JsonProperty("image_url")
        val imageUrl: String? = null
    }
}
