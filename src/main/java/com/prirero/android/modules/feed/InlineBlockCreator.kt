package com.prirero.android.modules.feed

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fasterxml.jackson.databind.node.NullNode
import com.honda.hondaevents.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.FeedHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptButton
import com.prirero.android.models.AppScriptButtonClickListener
import com.prirero.android.models.block.AdjustableSizeBlockInfo
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.BlockType
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.data.InlineContent
import com.prirero.android.modules.feed.toolbar.FooterToolbarAction
import com.prirero.android.modules.feed.toolbar.addAction
import com.prirero.android.ui.player.PlayerFragment
import com.prirero.android.utils.ObjectMapperFactory

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import app.AppDependencies
import app.ImageLoader
import common.ActivityHelper
import o.BlockContrastColors
import common.Logger as AppLogger
import common.FeedViewHelper
import common.InitialsDrawableFactory
import common.InitialsHelper
import common.ItemLayout
import common.TranslationHelper
import common.TextStyleHelper
import app.ImageLoader as ImageLoadHelper
import common.Logger as ErrorReporter

class InlineBlockCreator :
    BaseFeedBlockCreator<InlineContent, InlineBlockCreator.InlineBlockViewHolder>() {

    private val mBlockLeftActionListener = object : AppScriptButtonClickListener.OnResult {
        override fun onSuccess(
            blockViewHolder: BlockCreator.BlockViewHolder?,
            action: AppScriptButton?,
            blockInfo: BlockInfo<*, *>?,
            currentButtonsState: List<AppScriptButton>
        ) {
            if (action == null || action.iconUrl == null && action.label == null)
                return
            val leftActions =
                (blockInfo!! as AdjustableSizeBlockInfo<*, *>).embeddedBlockData.actions.leftActions
            val actions =
                (this@InlineBlockCreator.blockInfo!!.embeddedBlockData!! as MultipleActionBlockData<*>).actions
            var i = 0
            val size = leftActions.size
            while (i < size) {
                val button = ObjectMapperFactory.getMapper().convertValue(
                    leftActions[i],
                    AppScriptButton::class.java
                )
                if (button.order == action.order) {
                    (leftActions as MutableList<AppScriptButton>).set(i, action)
                    if (blockViewHolder != null) {
                        blockViewHolder.itemView?.post {
                            setupFooter(
                                actions,
                                (blockViewHolder as InlineBlockViewHolder).llActions as ViewGroup
                            )
                        }
                        break
                    }
                    break
                }
                i++
            }
        }

        override fun onError(
            t: Throwable?,
            blockViewHolder: BlockCreator.BlockViewHolder?,
            blockInfo: BlockInfo<*, *>?
        ) {
        }
    }

    private var isLoading: Boolean = false

    private val cachedBlockCreators =
        mutableListOf<BlockCreator<*, *, *>?>()

    override fun unregisterFromChanges() {
        super.unregisterFromChanges()
        cachedBlockCreators.forEach {
            it?.unregisterFromChanges()
        }
    }

    override fun setupBlockView(): InlineBlockCreator {
        super.setupBlockView()
        viewHolder.ivProfile.setImageDrawable(null)
        if ((blockContent!!).level != TOP_LEVEL) {
            (viewHolder.ivProfile.layoutParams!! as ItemLayout.LayoutParams)
                .apply {
                    leftMargin = 0
                    viewHolder.ivProfile.layoutParams = this
                }
        }

        (blockContent!!.avatarUrl.let {
            if (it.contains("icon.nophoto/file.png") && AppDependencies.sessionManager.isSessionActive())
                showUserInitials()
            else
                ImageLoadHelper.loadImage(
                    it,
                    viewHolder.ivProfile,
                    object : ImageLoader.ImageLoadCallback() {
                        override fun onLoadingFailed(e: Exception?) {
                            showUserInitials()
                        }
                    })
        })

        viewHolder.tvName.text = blockContent!!.titleText
        viewHolder.tvTime.text = blockContent!!.time
        viewHolder.tvComment.text = blockContent!!.message

        setupVideoView()
        FeedHelper.showMaybeVideo(
            blockContent!!.imageUrl,
            viewHolder.imageLayout,
            viewHolder.ivImage,
            blockContent!!.isVideoContent,
            viewHolder.videoUrlWithPath,
            viewHolder.videoId,
            blockContent!!.imageAspectRatio
        )

        try {
            FeedHelper.applyLinks(
                viewHolder.tvComment,
                blockContent!!.links,
                (actions as MultipleActionBlockData<*>.Actions).links
            )
        } catch (e: IndexOutOfBoundsException) {
            AppLogger.error(javaClass.simpleName, "Error while applying feed links: ", e)
        }

        val footerActions = actions as MultipleActionBlockData<*>.Actions
        setupFooter(footerActions, viewHolder.llActions as ViewGroup)

        // save feed profile for inline avatar click
        try {
            AppScriptButtonClickListener(
                (actions as MultipleActionBlockData<*>.Actions).feedProfile
            ).let {
                viewHolder.ivProfile.setOnClickListener(it)
                viewHolder.tvName.setOnClickListener(it)
            }
        } catch (ignore: IllegalArgumentException) {
        }

        createInnerBlocks()
        return this
    }

    private fun showUserInitials() {
        blockContent?.let { content ->
            content.titleText?.let { title ->
                InitialsHelper.getInitials(title)?.let {
                    viewHolder.ivProfile.background =
                        InitialsDrawableFactory.create(it) as Drawable
                }
            }
        }
    }

    private fun setupVideoView() {
        setVideoUri()
        showPlayFullScreenVideoIcon()
        setVideoListeners()
    }

    private fun setVideoUri() {
        if (viewHolder != null && blockContent!!.videoUrl != null) {
            viewHolder.videoUrlWithPath =
                ImageLoader.resolveImageUrl(
                    blockContent!!.videoUrl
                )
            viewHolder.videoId = blockContent?.videoId
        }
    }

    private fun showPlayFullScreenVideoIcon() {
        if (viewHolder != null && blockContent!!.isVideoContent) {
            viewHolder.playFullScreenVideo.visibility = View.VISIBLE
        }
    }

    private fun setVideoListeners() {
        if (viewHolder != null && viewHolder.videoUrlWithPath != null) {
            viewHolder.imageLayout.setOnClickListener { showExpandedVideoDialog() }
        }
    }

    private fun showExpandedVideoDialog() {
        if (viewHolder != null) {
            ActivityHelper.getPrireRoActivity(viewHolder.ivImage)?.let { activity ->
                activity.navigator?.let {
                    it.navigate(
                        R.id.to_fragment_player,
                        PlayerFragment.createArguments(
                            viewHolder.videoUrlWithPath!!,
                            null,
                            true
                        ),
                        null,
                        null
                    )
                }
            }
        }
    }

    // footer actions
    fun setupFooter(
        multipleBlockDataActions: MultipleActionBlockData<*>.Actions,
        actionContainer: ViewGroup
    ) {
        val actionList = getFooterActionList(multipleBlockDataActions)
        showOrHideActionContainer(actionList, actionContainer)
        cleanActionsContainer(actionContainer)
        addLeftAppScriptActions(actionList, actionContainer)
    }

    fun addLeftAppScriptActions(leftActions: List<*>, actionsContainer: ViewGroup) {

        val footerToolbarAction = initFooterToolbarAction(actionsContainer.context)

        addAppScriptActions(
            leftActions,
            actionsContainer,
            footerToolbarAction
        )
    }

    fun initFooterToolbarAction(context: Context?): FooterToolbarAction {
        return FooterToolbarAction(context!!)
    }

    fun addAppScriptActions(
        leftActions: List<*>,
        actionsContainer: ViewGroup?,
        footerToolbarAction: FooterToolbarAction
    ) {
        for (i in 0 until leftActions.size) {

            val button = if (leftActions[i] is AppScriptButton) {
                leftActions[i] as AppScriptButton
            } else {
                ObjectMapperFactory.getMapper().convertValue(
                    leftActions[i],
                    AppScriptButton::class.java
                )
            }

            if (i == 0) {
                footerToolbarAction.setRemoveLeftParentPadding(true)
                footerToolbarAction.setRemoveRightParentPadding(false)
            }

            with(button) {
                addAction(
                    actionsContainer, viewHolder, blockInfo,
                    mBlockLeftActionListener,
                    footerToolbarAction
                )
            }
        }
    }

    protected fun addLoadMoreNestedBlocksButton() {
        TextView((viewHolder as InlineBlockCreator.InlineBlockViewHolder).itemView.context).apply {
            TextStyleHelper.applyStyle(this, R.style.SocialFeed_InlineButton)
            FeedViewHelper.prepareView(this)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                resources.displayMetrics
            ).toInt()
            setPadding(0, padding, 0, padding)
            tag = VIEW_TAG_LOAD_MORE_INNER_BLOCKS
            text = (actions as MultipleActionBlockData<*>.Actions?)?.loadPrevious?.label

            setOnClickListener {
                if (isLoading) {
                    return@setOnClickListener
                }

                isLoading = true

                text = TranslationHelper.getInstance()
                    .translate("general.loading_data")

                setTextColor(0xFF969696.toInt())
                background = null

                AppDependencies.scope.launch {
                    // loads the previous page of inline blocks; on failure the button is built again (its label) and can be used again
                    AppDependencies.appScriptsExecutor.executeAppScriptFlow<List<InlineBlockInfo>>((actions as MultipleActionBlockData<*>.Actions?)?.loadPrevious)
                        .catch { error ->
                            ErrorReporter.report(error)
                            isLoading = false
                            createInnerBlocks()
                        }
                        .collect()
                }
            }
            FeedViewHelper.addSeparator(viewHolder.llInnerBlocks, "")
            viewHolder.llInnerBlocks.addView(this)
            if (blockContent!!.getInlineBlocks().isNotEmpty()) {
                FeedViewHelper.addSeparator(viewHolder.llInnerBlocks, "")
            }
        }
    }

    override fun createInnerBlocks() {
        viewHolder.llInnerBlocks.removeAllViews()
        if (canLoadMoreNestedBlocks()) {
            addLoadMoreNestedBlocksButton()
        }

        if (hasNestedBlocks()) {
            val blockCreators = mutableListOf<BlockCreator<*, *, *>>()

            viewId = 1
            var nestedBlocksCount = 0
            blockContent!!.getInlineBlocks().forEachIndexed { index, blockInfo ->
                if (index == 0 && !canLoadMoreNestedBlocks()) {
                    FeedViewHelper.addSeparator(viewHolder.llInnerBlocks, "")
                }
                var blockCreator = getCachedBlockCreator(blockInfo, blockCreators)
                    ?.withUpdatedBlockInfo(blockInfo)?.setupBlockView()?.themeBlockView()

                val isNewBlockCreator = (blockCreator == null)

                if (isNewBlockCreator) {
                    blockCreator =
                        (blockInfo as InlineBlockInfo).newBlockCreator.createNewBlockView(
                            viewHolder.llInnerBlocks as ViewGroup,
                            viewId++
                        ).setupBlockView().themeBlockView()
                }

                blockCreator!!.viewHolder.blockView.let { view ->
                    if (view.parent == null) {  // it is first time, the block is just created or updated (new instance)
                        viewHolder.llInnerBlocks.addView(view)
                    }

                    if (isNewBlockCreator) {
                        ObjectAnimator.ofFloat(view, "alpha", 0.1f, 1.0f).apply {
                            duration = 400
                            start()
                        }
                    }
                }

                nestedBlocksCount++

                if (nestedBlocksCount < blockContent!!.getInlineBlocks().size) {
                    FeedViewHelper.addSeparator(viewHolder.llInnerBlocks, "")
                }
                blockCreators.add(blockCreator)
            }
            cachedBlockCreators.clear()
            cachedBlockCreators.addAll(blockCreators)
        }
    }

    var viewId = TOP_LEVEL

    fun getCachedBlockCreator(blockInfo: BlockInfo<*, *>?, taken: List<BlockCreator<*, *, *>>): BlockCreator<*, *, *>? {
        var nestedBlockCreator: BlockCreator<*, *, *>? = null
        for (blockCreator in cachedBlockCreators) {
            if (blockCreator!!.isFromBlockInfo(blockInfo!!) && blockCreator !in taken) {
                nestedBlockCreator = blockCreator
                break
            }
        }
        return nestedBlockCreator
    }

    override fun themeBlockView(): InlineBlockCreator {
        viewHolder.tvName.setTypeface(Typeface.DEFAULT, Typeface.BOLD)

        Themer.applyBackground(viewHolder.itemView, NullNode.instance,
            BlockContrastColors.colorsFor(BlockType.FEED_INLINE).get("background") as ContrastModeColor?)
        return this
    }

    private fun hasNestedBlocks(): Boolean {
        return blockContent!!.getInlineBlocks().isNotEmpty()
    }

    private fun canLoadMoreNestedBlocks(): Boolean {
        return (actions as MultipleActionBlockData<*>.Actions?)?.loadPrevious != null && blockContent!!.getPreviousPage() != null && blockContent!!.getPreviousPage().size > 0
    }

    override fun onBlockVisible() {
        super.onBlockVisible()
    }

    override fun onBlockHidden() {
        super.onBlockHidden()
    }

    /**
     * view holders
     */

    class InlineBlockViewHolder(blockView: ViewGroup) :
        BlockCreator.BlockViewHolder(blockView) {

        val ivProfile: ImageView = blockView.findViewById<ImageView>(R.id.ivProfile)!!
        val tvName: TextView = blockView.findViewById<TextView>(R.id.tvName)!!
        val tvTime: TextView = blockView.findViewById<TextView>(R.id.tvTime)!!
        val tvComment: TextView = blockView.findViewById<TextView>(R.id.tvComment)!!
        val ivImage: ImageView = blockView.findViewById<ImageView>(R.id.ivCommentImage)!!
        val llActions: LinearLayout = blockView.findViewById<LinearLayout>(R.id.llActions)!!
        val llInnerBlocks: LinearLayout = blockView.findViewById<LinearLayout>(R.id.llInnerBlocks)!!

        val imageLayout: ViewGroup = blockView.findViewById<ViewGroup>(R.id.rlImage)!!
        var videoUrlWithPath: String? = null
        var videoId: String? = null
        var playFullScreenVideo: ImageView = blockView.findViewById<ImageView>(R.id.playFullScreenVideo)!!

        override fun getBlockTitleId(): Int {
            return R.id.tvName
        }
    }

    companion object {
        private const val VIEW_TAG_LOAD_MORE_INNER_BLOCKS = "LoadMoreInnerBlocks"
        private const val TOP_LEVEL = 1
    }
}
