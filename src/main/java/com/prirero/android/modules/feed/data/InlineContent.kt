package com.prirero.android.modules.feed.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A reply (block_feed_reply): a feed item, with the video it may show in place of its image. */
@JsonIgnoreProperties(ignoreUnknown = true)
class InlineContent : BaseFeedContent() {
    @field:JsonProperty("image_aspect_ratio")
    var imageAspectRatio: Double = 0.0

    @field:JsonProperty("video_url")
    var videoUrl: String? = null

    @field:JsonProperty("video_id")
    var videoId: String? = null

    val isVideoContent: Boolean
        get() = !videoUrl.isNullOrEmpty()
}
