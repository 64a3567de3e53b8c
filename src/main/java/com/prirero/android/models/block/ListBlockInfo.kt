/*
 * Models and renders a list block and its rows. ListContent's "rows" key is read as a list of
 * ListRowBlockInfo, so each row carries its own data and creator. ListBlockCreator clears its
 * container, then builds, binds and adds one row view per entry through that row's own creator.
 * ListRowBlockCreator fills a single row's title, subtitle and right-hand image.
 */
package com.prirero.android.models.block

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.databinding.BlockListBinding
import com.prirero.android.databinding.BlockListRowBinding

/** A list block (block_list): a title over rows, each a [ListRowBlockInfo]. */
class ListBlockInfo : BlockInfo<ListContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<ListContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<ListContent, Any?>? = data

    override fun getLazyDataType(): TypeReference<out BlockData<ListContent, Any?>> =
        object : TypeReference<BlockData<ListContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<ListContent, Any?, *> = ListBlockCreator()
}

@JsonIgnoreProperties(ignoreUnknown = true)
data class ListContent(
    @field:JsonProperty("title") var title: String? = null,
    @field:JsonProperty("rows") var rows: List<ListRowBlockInfo> = emptyList(),
) : BlockContent

class ListBlockCreator : NewBlockCreator<ListContent, ListBlockCreator.ListViewHolder>() {
    override fun setupBlockView(): BlockCreator<ListContent, Any?, ListViewHolder> {
        val binding = viewHolder.binding
        binding.blockTitle.showText(blockContent.title)
        binding.blockRightButton.visibility = View.GONE
        val container = binding.listRowBlocksContainer
        // Clearing first keeps a second setup of the same view holder from adding its rows twice.
        container.removeAllViews()
        for (row in blockContent.rows) {
            // Each row gets a freshly generated view ID, so no two rows share one.
            val creator = row.newBlockCreator.createNewBlockView(container, View.generateViewId())
            // Rows take this list's nav theme directives and are bound before their view is added
            // to the container.
            creator.withNavThemeDirectives(navThemeDirectives).bindViewHolder()
            container.addView(creator.viewHolder.blockView)
        }
        return this
    }

    class ListViewHolder(blockView: ViewGroup) : BlockViewHolder(blockView) {
        val binding: BlockListBinding = BlockListBinding.bind(blockView)
    }
}

/** One row of a list block (block_list_row): title, subtitle and an image on the right. */
class ListRowBlockInfo : BlockInfo<ListRowContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<ListRowContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<ListRowContent, Any?>? = data

    override fun getLazyDataType(): TypeReference<out BlockData<ListRowContent, Any?>> =
        object : TypeReference<BlockData<ListRowContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<ListRowContent, Any?, *> = ListRowBlockCreator()
}

@JsonIgnoreProperties(ignoreUnknown = true)
data class ListRowContent(
    @field:JsonProperty("title") var title: String? = null,
    @field:JsonProperty("subtitle") var subtitle: String? = null,
    @field:JsonProperty("image") var imageUrl: String? = null,
) : BlockContent

class ListRowBlockCreator : NewBlockCreator<ListRowContent, ListRowBlockCreator.ListRowViewHolder>() {
    override fun setupBlockView(): BlockCreator<ListRowContent, Any?, ListRowViewHolder> {
        val binding = viewHolder.binding
        binding.blockTitle.showText(blockContent.title)
        binding.blockSubtitle.showText(blockContent.subtitle)
        val imageUrl = blockContent.imageUrl
        // A null or empty image URL hides the right image and skips the Glide load, and showText
        // hides the title and subtitle the same way.
        binding.blockRightImage.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(binding.blockRightImage).load(imageUrl).into(binding.blockRightImage)
        }
        return this
    }

    /**
     * NewBlockCreator builds this holder through its (ViewGroup) constructor, which it finds from
     * the type argument of ListRowBlockCreator's superclass.
     */
    class ListRowViewHolder(blockView: ViewGroup) : BlockViewHolder(blockView) {
        val binding: BlockListRowBinding = BlockListRowBinding.bind(blockView)
    }
}
