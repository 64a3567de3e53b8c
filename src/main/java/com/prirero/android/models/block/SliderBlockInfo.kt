/*
 * Models and renders swipeable image blocks. The info reads a list of image URLs from its embedded
 * data. The creator gives the pager a fresh adapter that makes one center-cropped ImageView per
 * URL, loaded by Glide. BannerBlockInfo reads the same data and only swaps in BannerBlockCreator,
 * and SliderBlockCreator is left open for subclassing.
 */
package com.prirero.android.models.block

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.databinding.BlockSliderContentBinding

/** A slider block (block_slider): images that swipe, with page dots. */
open class SliderBlockInfo : BlockInfo<SliderContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<SliderContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<SliderContent, Any?>? = data

    override fun getLazyDataType(): TypeReference<out BlockData<SliderContent, Any?>> =
        object : TypeReference<BlockData<SliderContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<SliderContent, Any?, *> = SliderBlockCreator()
}

/** A banner block (block_banner): a slider that keeps the banner's aspect ratio. */
class BannerBlockInfo : SliderBlockInfo() {
    override fun getBlockCreatorInner(): BlockCreator<SliderContent, Any?, *> = BannerBlockCreator()
}

@JsonIgnoreProperties(ignoreUnknown = true)
data class SliderContent(
    @field:JsonProperty("images") var images: List<String> = emptyList(),
) : BlockContent

open class SliderBlockCreator : NewBlockCreator<SliderContent, SliderBlockCreator.SliderViewHolder>() {
    override fun setupBlockView(): SliderBlockCreator {
        val binding = viewHolder.binding
        val images = blockContent.images
        // A reload of the same block keeps the page the user swiped to.
        val page = binding.blockPager.currentItem
        // Replacing the adapter sends the pager back to its first page, so the page is read before
        // and restored after. If the new list is shorter, the pager clamps it to the last page:
        // page 3 with 2 images becomes page 1.
        binding.blockPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size

            // instantiateItem returns the ImageView itself as the page key, so identity is enough
            // here, and destroyItem can cast the key back to a View.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(image).load(images[position]).into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        binding.blockPager.setCurrentItem(page, false)
        binding.blockPageIndicator.setViewPager(binding.blockPager)
        // The dots show only for two or more images, since with zero or one there is nothing to
        // swipe between.
        binding.blockPageIndicator.visibility = if (images.size > 1) View.VISIBLE else View.GONE
        return this
    }

    class SliderViewHolder(blockView: ViewGroup) : BlockViewHolder(blockView) {
        val binding: BlockSliderContentBinding = BlockSliderContentBinding.bind(blockView)
    }
}
