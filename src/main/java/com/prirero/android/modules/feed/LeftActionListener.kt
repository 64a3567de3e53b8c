package com.prirero.android.modules.feed

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.honda.hondaevents.R
import com.prirero.android.models.AppScriptButton
import com.prirero.android.models.AppScriptButtonClickListener
import com.prirero.android.models.block.AdjustableSizeBlockInfo
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockInfo
import app.ImageLoader

internal class LeftActionListener : AppScriptButtonClickListener.OnResult {
    override fun onSuccess(
        viewHolder: BlockCreator.BlockViewHolder?,
        action: AppScriptButton?,
        blockInfo: BlockInfo<*, *>?,
        actions: List<AppScriptButton>
    ) {
        if (action?.iconUrl == null && action?.label == null) return
        blockInfo as AdjustableSizeBlockInfo<*, *>
        val actions = blockInfo.embeddedBlockData.actions.leftActions
        for ((i, leftAction) in actions.withIndex()) {
            if (TopLevelFeedBlockCreator.objectMapper.convertValue(leftAction, AppScriptButton::class.java).order == action!!.order) {
                blockInfo.embeddedBlockData.actions.leftActions[i] = action

                (viewHolder as TopLevelFeedBlockCreator.FeedViewHolder).blockView.post {
                    bindLeftAction(viewHolder, i, action)
                }

                break
            }
        }
    }
    private fun bindLeftAction(
        viewHolder: TopLevelFeedBlockCreator.FeedViewHolder,
        i: Int,
        action: AppScriptButton
    ) {
        val actionIconView: ImageView
        var actionLabelView: TextView
        actionIconView = viewHolder.mLeftActions.getChildAt(i).findViewById<ImageView>(R.id.ivActionIcon)!!
        if (TextUtils.isEmpty(action.iconUrl)) {
            actionIconView.visibility = View.GONE
        } else {
            actionIconView.visibility = View.VISIBLE
            ImageLoader.loadImage(action.iconUrl, actionIconView, null)
        }
        actionLabelView = viewHolder.mLeftActions.getChildAt(i).findViewById<TextView>(R.id.tvActionLabel)!!
        if (!TextUtils.isEmpty(action.label)) {
            actionLabelView.text = action.label
            actionLabelView.visibility = View.VISIBLE
        } else
            actionLabelView.visibility = View.GONE
    }

    override fun onError(
        error: Throwable?,
        viewHolder: BlockCreator.BlockViewHolder?,
        blockContent: BlockInfo<*, *>?
    ) {
        // no-op
    }
}
