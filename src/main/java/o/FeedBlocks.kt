package o

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.AppScriptInfo

/** An image block: the image at [imageUrl] with an optional [title]; tapping it runs [action]. */
data class ImageBlock(
    override val id: String,
    override val theme: JsonNode,
    val imageUrl: String?,
    val title: String?,
    val action: AppScriptInfo?,
) : BlockItem(id, emptySequence(), theme)

/** A video block: the preview image at [imageUrl] of the video at [videoUrl]; tapping it runs [action]. */
data class VideoBlock(
    override val id: String,
    override val theme: JsonNode,
    val videoUrl: String?,
    val imageUrl: String?,
    val action: AppScriptInfo?,
) : BlockItem(id, emptySequence(), theme)

/** A button block: a button labelled [label] that runs [action]. */
data class ButtonBlock(
    override val id: String,
    override val theme: JsonNode,
    val label: String?,
    val action: AppScriptInfo?,
) : BlockItem(id, emptySequence(), theme)

/** A spacer between blocks; the feed draws nothing for it. */
class SpacerBlock(id: String, theme: JsonNode) : BlockItem(id, emptySequence(), theme)

/** A divider between blocks (block_separator); the feed draws nothing for it. */
class DividerBlock(id: String, theme: JsonNode) : BlockItem(id, emptySequence(), theme)

/** A list footer; the feed draws nothing for it. */
class FooterBlock(id: String, theme: JsonNode) : BlockItem(id, emptySequence(), theme)

/** A link block; the feed draws nothing for it. */
class LinkBlock(id: String, theme: JsonNode) : BlockItem(id, emptySequence(), theme)
