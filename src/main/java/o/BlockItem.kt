package o

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * One block of the Compose home feed: its id, its elements and the theme node it is drawn with.
 * Push updates (blocks:insert|update|remove) reach a block through the element methods, which
 * return the block as it is after the change; a block without elements keeps itself.
 */
open class BlockItem(
    open val id: String,
    open val data: Sequence<FeedItem>,
    open val theme: JsonNode? = null,
) {
    /** The key of this block in the feed's lazy list. */
    open fun key(): Any? = id

    open fun updateElement(elementId: String, update: Any): BlockItem = this

    open fun replaceElement(elementId: String, update: Any): BlockItem = this

    open fun updateElementWithData(elementId: String, update: Any?, value: Any?, mapper: ObjectMapper): BlockItem = this

    open fun removeElement(elementId: String): BlockItem = this
}
