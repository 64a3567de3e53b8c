package com.prirero.android.modules.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ImageLoader
import com.fasterxml.jackson.databind.ObjectMapper
import com.honda.hondaevents.R
import com.prirero.android.models.AppScriptButton
import com.prirero.android.models.AppScriptButtonClickListener
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.data.TopLevelFeedContent
import com.prirero.android.utils.ObjectMapperFactory

/**
 * Builds a topic or comment of the feed (block_feed_topic, block_feed_comment): title, time,
 * message and image, the app-script actions on the left and right, and the replies below it.
 */
class TopLevelFeedBlockCreator :
    BaseFeedBlockCreator<TopLevelFeedContent, TopLevelFeedBlockCreator.FeedViewHolder>() {

    /** Whether a page of earlier replies is being loaded. */
    var loading: Boolean = false

    @Suppress("UNCHECKED_CAST")
    private val feedActions: MultipleActionBlockData<TopLevelFeedContent>.Actions?
        get() = (blockInfo?.embeddedBlockData as? MultipleActionBlockData<TopLevelFeedContent>)?.actions

    override fun setupBlockView(): TopLevelFeedBlockCreator {
        super.setupBlockView()
        viewHolder.tvTitle.text = blockContent.titleText
        viewHolder.tvTime.text = blockContent.time
        viewHolder.tvDescription.text = blockContent.message
        val imageUrl = blockContent.imageUrl
        viewHolder.ivImage.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(imageUrl, viewHolder.ivImage)
        }
        feedActions?.let {
            addActions(it.leftActions, viewHolder.mLeftActions, LeftActionListener())
            addActions(it.rightActions, viewHolder.mRightActions, null)
        }
        createInnerBlocks()
        return this
    }

    /** One icon-and-label view per app-script button; a click runs the button's script. */
    private fun addActions(
        buttons: List<AppScriptButton>,
        container: ViewGroup,
        listener: AppScriptButtonClickListener.OnResult?,
    ) {
        cleanActionsContainer(container)
        showOrHideActionContainer(buttons, container)
        val inflater = LayoutInflater.from(container.context)
        for (item in buttons) {
            val button = objectMapper.convertValue(item, AppScriptButton::class.java)
            val actionView = LinearLayout(container.context)
            val icon = ImageView(container.context).apply { id = R.id.ivActionIcon }
            val label = TextView(inflater.context).apply { id = R.id.tvActionLabel }
            actionView.addView(icon)
            actionView.addView(label)
            if (button.iconUrl.isNullOrEmpty()) {
                icon.visibility = View.GONE
            } else {
                ImageLoader.loadImage(button.iconUrl, icon)
            }
            label.text = button.label
            label.visibility = if (button.label.isNullOrEmpty()) View.GONE else View.VISIBLE
            actionView.setOnClickListener(
                AppScriptButtonClickListener(
                    blockInfo = blockInfo,
                    appScriptButton = button,
                    viewHolder = viewHolder,
                    listener = listener
                )
            )
            container.addView(actionView)
        }
    }

    /** The replies, each built by its own block creator. */
    override fun createInnerBlocks() {
        val container = viewHolder.llInnerBlocks
        container.removeAllViews()
        var viewId = 1
        for (inline in blockContent.getInlineBlocks()) {
            val creator = inline.newBlockCreator.createNewBlockView(container, viewId++)
                .setupBlockView().themeBlockView()
            container.addView(creator.viewHolder.blockView)
        }
    }

    class FeedViewHolder(blockView: ViewGroup) : BlockCreator.BlockViewHolder(blockView) {
        val tvTitle: TextView = blockView.findViewById<TextView>(R.id.tvTitle)!!
        val tvTime: TextView = blockView.findViewById<TextView>(R.id.tvTime)!!
        val tvDescription: TextView = blockView.findViewById<TextView>(R.id.tvDescription)!!
        val ivImage: ImageView = blockView.findViewById<ImageView>(R.id.ivImage)!!
        val mLeftActions: ViewGroup = blockView.findViewById<ViewGroup>(R.id.llLeftActions)!!
        val mRightActions: ViewGroup = blockView.findViewById<ViewGroup>(R.id.llRightActions)!!
        val llInnerBlocks: ViewGroup = blockView.findViewById<ViewGroup>(R.id.llInnerBlocks)!!

        override fun getBlockTitleId(): Int = R.id.tvTitle
    }

    companion object {
        @JvmField
        val objectMapper: ObjectMapper = ObjectMapperFactory.getMapper()
    }
}
