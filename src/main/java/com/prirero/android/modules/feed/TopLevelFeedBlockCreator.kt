/*
 * Builds the view of one top-level feed item from its content and its optional
 * MultipleActionBlockData actions. setupBlockView fills the text and image, applies links, adds
 * left and right actions, attachments and the contextual menu, then rebuilds the replies through
 * each reply's own creator. A "load previous" button above the replies runs an app script through
 * the shared scope and executor, guarded by the loading flag. The companion's shared mapper types
 * each action button, and the view holder finds views under either the topic's or the comment's
 * ids.
 */
package com.prirero.android.modules.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.AppDependencies
import app.ImageLoader
import com.fasterxml.jackson.databind.ObjectMapper
import com.honda.hondaevents.R
import com.prirero.android.helpers.FeedHelper
import com.prirero.android.models.AppScriptButton
import com.prirero.android.models.AppScriptButtonClickListener
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.data.FeedContextualMenu
import com.prirero.android.modules.feed.data.TopLevelFeedContent
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Builds a topic or comment of the feed (block_feed_topic, block_feed_comment): title, time,
 * message and image, its attachments and contextual menu, the app-script actions on the left and
 * right, and the replies below it with a button that loads earlier ones.
 */
class TopLevelFeedBlockCreator :
    BaseFeedBlockCreator<TopLevelFeedContent, TopLevelFeedBlockCreator.FeedViewHolder>() {

    /** Whether a page of earlier replies is being loaded. */
    var loading: Boolean = false

    /**
     * `as?` checks only the class, not the type argument. Any other kind of actions gives null,
     * and then links get no actions, no action buttons are added, the menu stays hidden and no
     * load-previous button appears.
     */
    @Suppress("UNCHECKED_CAST")
    private val feedActions: MultipleActionBlockData<TopLevelFeedContent>.Actions?
        get() = actions as? MultipleActionBlockData<TopLevelFeedContent>.Actions

    override fun setupBlockView(): TopLevelFeedBlockCreator {
        super.setupBlockView()
        viewHolder.tvTitle.text = blockContent.titleText
        viewHolder.tvTime.text = blockContent.time
        viewHolder.tvDescription.text = blockContent.message
        try {
            // An IndexOutOfBoundsException from applying links is logged and swallowed, so the
            // rest of the block is still built.
            FeedHelper.applyLinks(viewHolder.tvDescription, blockContent.links, feedActions?.links)
        } catch (e: IndexOutOfBoundsException) {
            common.Logger.error(javaClass.simpleName, "Error while applying feed links: ", e)
        }
        val imageUrl = blockContent.imageUrl
        // A null or empty URL hides the image view and skips loading.
        viewHolder.ivImage.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(imageUrl, viewHolder.ivImage)
        }
        // Only left actions get a result listener (LeftActionListener); right actions run their
        // scripts with none.
        feedActions?.let {
            addActions(it.leftActions, viewHolder.mLeftActions, LeftActionListener())
            addActions(it.rightActions, viewHolder.mRightActions, null)
        }
        addAttachments()
        setupContextualMenu(feedActions?.contextualMenu)
        createInnerBlocks()
        return this
    }

    /** One icon-and-label view per app-script button; a click runs the button's script. */
    private fun addActions(
        buttons: List<AppScriptButton>,
        container: ViewGroup,
        listener: AppScriptButtonClickListener.OnResult?,
    ) {
        // The container is cleared and its visibility set from the button list before the new
        // views are added.
        cleanActionsContainer(container)
        showOrHideActionContainer(buttons, container)
        val inflater = LayoutInflater.from(container.context)
        for (item in buttons) {
            // Each item goes through the shared mapper's convertValue to be typed as
            // AppScriptButton; the view and its click listener use the result.
            val button = objectMapper.convertValue(item, AppScriptButton::class.java)
            val actionView = LinearLayout(container.context)
            // The fixed ids let the icon and label be found by R.id.ivActionIcon and
            // R.id.tvActionLabel, as in the footer toolbar's action views.
            val icon = ImageView(container.context).apply { id = R.id.ivActionIcon }
            val label = TextView(inflater.context).apply { id = R.id.tvActionLabel }
            actionView.addView(icon)
            actionView.addView(label)
            // A button without an icon URL shows only its label, and one with an empty label shows
            // only its icon.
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

    /** One row per attachment: its icon (see [AttachmentImageListener]) and title; a tap runs its app script. */
    private fun addAttachments() {
        val container = viewHolder.llAttachments
        // Old rows are removed first, so each call rebuilds the list; null attachments count as
        // empty and hide the container.
        container.removeAllViews()
        val attachments = blockContent.attachments.orEmpty()
        container.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
        for (attachment in attachments) {
            val row = LinearLayout(container.context)
            val icon = ImageView(container.context)
            row.addView(icon)
            row.addView(TextView(container.context).apply { text = attachment.title })
            if (attachment.iconUrl.isNullOrEmpty()) {
                icon.visibility = View.GONE
            } else {
                // The icon is not loaded directly: it is preloaded and handed to
                // AttachmentImageListener, which receives the loaded image.
                ImageLoader.preload(attachment.iconUrl, container.context, listener = AttachmentImageListener(icon))
            }
            row.setOnClickListener(AppScriptButtonClickListener(appScriptInfo = attachment.action))
            container.addView(row)
        }
    }

    /** The menu icon; a tap lists the menu's actions, and the one chosen runs its app script. */
    private fun setupContextualMenu(menu: FeedContextualMenu?) {
        val icon = viewHolder.ivContextualMenu
        // The icon is hidden when there is no menu or the menu has no actions.
        icon.visibility = if (menu == null || menu.actions.isEmpty()) View.GONE else View.VISIBLE
        if (menu == null) return
        ImageLoader.loadImage(menu.iconUrl, icon)
        // The dialog lists the labels in the same order as menu.actions, with a null label shown
        // as empty, so the tapped index `which` picks the matching action. The negative button
        // only dismisses.
        icon.setOnClickListener { view ->
            AlertDialog.Builder(view.context)
                .setItems(menu.actions.map { it.label.orEmpty() }.toTypedArray()) { _, which ->
                    AppScriptButtonClickListener(appScriptInfo = menu.actions[which].action).onClick(view)
                }
                .setNegativeButton(menu.dismissLabel, null)
                .show()
        }
    }

    /**
     * The "load previous" button when the item has an earlier page of replies; a tap runs its app
     * script (one at a time; a failure lets it run again, see [LoadPreviousErrorHandler]).
     */
    private fun addLoadPreviousButton(container: ViewGroup) {
        // No button is added without a load-previous action or when the previous page is empty; a
        // missing "previous_page" also reads as empty.
        val loadPrevious = feedActions?.loadPrevious ?: return
        if (blockContent.getPreviousPage().isEmpty()) return
        container.addView(TextView(container.context).apply {
            text = loadPrevious.label
            setOnClickListener {
                // Taps made while a load is running are ignored; the flag is set before the
                // launch, so a second quick tap cannot start another script.
                if (loading) return@setOnClickListener
                loading = true
                AppDependencies.scope.launch {
                    // The flow is collected only for its effects; its values are unused here.
                    // Errors go to LoadPreviousErrorHandler with this creator.
                    AppDependencies.appScriptsExecutor.executeAppScriptFlow<List<InlineBlockInfo>>(loadPrevious)
                        .catch { LoadPreviousErrorHandler(this@TopLevelFeedBlockCreator).handle(this, it) }
                        .collect()
                }
            }
        })
    }

    /** The replies, each built by its own block creator. */
    override fun createInnerBlocks() {
        val container = viewHolder.llInnerBlocks
        // The replies are rebuilt from scratch. The load-previous button is added first, so it
        // sits above them.
        container.removeAllViews()
        addLoadPreviousButton(container)
        // Each reply gets the next view id, starting at 1: the first reply gets 1, the second 2,
        // and so on.
        var viewId = 1
        for (inline in blockContent.getInlineBlocks()) {
            // Each reply's creator builds, fills and themes its own view before that view is added
            // here.
            val creator = inline.newBlockCreator.createNewBlockView(container, viewId++)
                .setupBlockView().themeBlockView()
            container.addView(creator.viewHolder.blockView)
        }
    }

    /**
     * A missing view fails construction with a NullPointerException from `!!`. For title, time and
     * description, either the topic id or the comment id must exist.
     */
    class FeedViewHolder(blockView: ViewGroup) : BlockCreator.BlockViewHolder(blockView) {
        // A comment's layout names its title, time and message tvName, tvInfo and tvComment.
        val tvTitle: TextView = (blockView.findViewById(R.id.tvTitle) ?: blockView.findViewById<TextView>(R.id.tvName))!!
        val tvTime: TextView = (blockView.findViewById(R.id.tvTime) ?: blockView.findViewById<TextView>(R.id.tvInfo))!!
        val tvDescription: TextView = (blockView.findViewById(R.id.tvDescription) ?: blockView.findViewById<TextView>(R.id.tvComment))!!
        val ivImage: ImageView = blockView.findViewById<ImageView>(R.id.ivImage)!!
        val mLeftActions: ViewGroup = blockView.findViewById<ViewGroup>(R.id.llLeftActions)!!
        val mRightActions: ViewGroup = blockView.findViewById<ViewGroup>(R.id.llRightActions)!!
        val llInnerBlocks: ViewGroup = blockView.findViewById<ViewGroup>(R.id.llInnerBlocks)!!
        val llAttachments: ViewGroup = blockView.findViewById<ViewGroup>(R.id.llAttachments)!!
        val ivContextualMenu: ImageView = blockView.findViewById<ImageView>(R.id.ivContextualMenu)!!

        /**
         * The id comes from whichever title view was found, tvTitle or tvName.
         */
        override fun getBlockTitleId(): Int = tvTitle.id
    }

    companion object {
        @JvmField
        val objectMapper: ObjectMapper = ObjectMapperFactory.getMapper()
    }
}
