package com.prirero.android.modules.feed.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.LinkedText
import com.prirero.android.models.block.BlockContent
import com.prirero.android.modules.feed.InlineBlockInfo
import java.util.Objects

/**
 * What every feed item shows: its author (name, avatar), time and message, an image, the linked
 * parts of the message, and the replies below it with the page of earlier replies.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
abstract class BaseFeedContent : BlockContent {
    /** Nesting depth: 1 for an item of the feed itself, more for replies. */
    @field:JsonProperty("level")
    var level: Int = 1

    @field:JsonProperty("avatar_url")
    var avatarUrl: String = ""

    @field:JsonProperty("title")
    var titleText: String? = null

    @field:JsonProperty("time")
    var time: String? = null

    @field:JsonProperty("message")
    var message: String? = null

    @field:JsonProperty("image_url")
    var imageUrl: String? = null

    @field:JsonProperty("links")
    var links: List<LinkedText>? = null

    @field:JsonProperty("inline_blocks")
    internal var inlineBlocks: MutableList<InlineBlockInfo> = ArrayList()

    @field:JsonProperty("previous_page")
    private var previousPage: Map<String, Any?>? = null

    fun getInlineBlocks(): MutableList<InlineBlockInfo> = inlineBlocks

    /** The page of earlier replies; empty when there is none. */
    fun getPreviousPage(): Map<String, Any?> = previousPage ?: emptyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BaseFeedContent
        return level == other.level && avatarUrl == other.avatarUrl && titleText == other.titleText &&
            time == other.time && message == other.message && imageUrl == other.imageUrl
    }

    override fun hashCode(): Int = Objects.hash(level, avatarUrl, titleText, time, message, imageUrl)
}
