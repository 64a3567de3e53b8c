package com.prirero.android.models.block

import android.view.ViewGroup
import com.honda.hondaevents.R
import java.lang.reflect.ParameterizedType

/**
 * A creator that only names its content and view holder types: the layout is the one of its
 * block type (block_card, block_meeting, block_feed_inline …) and the view holder is built through
 * its (ViewGroup) constructor.
 */
abstract class NewBlockCreator<C : BlockContent, VH : BlockCreator.BlockViewHolder> : BlockCreator<C, Any?, VH>() {

    override fun getLayoutId(parent: ViewGroup): Int {
        val type = blockInfo?.blockType ?: BlockType.UNKNOWN
        val name = LAYOUTS[type] ?: throw IllegalStateException("No layout for block type $type")
        val id = parent.resources.getIdentifier(name, "layout", R::class.java.getPackage()!!.name)
        check(id != 0) { "Layout $name of block type $type is missing" }
        return id
    }

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(blockView: ViewGroup): VH =
        viewHolderClass().getConstructor(ViewGroup::class.java).newInstance(blockView) as VH

    /** The first view holder class among the type arguments of this creator's superclasses. */
    private fun viewHolderClass(): Class<*> {
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                generic.actualTypeArguments
                    .firstOrNull { it is Class<*> && BlockViewHolder::class.java.isAssignableFrom(it) }
                    ?.let { return it as Class<*> }
            }
            type = type.superclass
        }
        return BlockViewHolder::class.java
    }

    private companion object {
        /** The layout of each block type, by resource name. */
        val LAYOUTS = mapOf(
            BlockType.TEXT to "block_text",
            BlockType.IMAGE to "block_image",
            BlockType.BANNER_IMAGE to "block_slider",
            BlockType.SLIDER to "block_slider",
            BlockType.LIST to "block_list",
            BlockType.LIST_ROW to "block_list_row",
            BlockType.FEED_TOPIC to "block_feed_topic",
            BlockType.FEED_COMMENT to "block_feed_comment",
            BlockType.FEED_INLINE to "block_feed_inline",
            BlockType.EDIT_TEXT to "block_hint_edit_text",
            BlockType.TOGGLE to "block_toggle",
            BlockType.LIST_HEADER to "block_list_header",
            BlockType.SEPARATOR to "block_separator",
            BlockType.ATTACH_IMAGE_PREVIEW to "block_attachment_content",
            BlockType.EMPTY_STATE to "block_empty_state",
            BlockType.CARD to "block_card",
            BlockType.MEETING to "block_meeting",
            BlockType.SELECT to "block_select",
        )
    }
}
