package com.prirero.android.modules.feed.toolbar

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ImageLoader
import com.honda.hondaevents.R
import com.prirero.android.models.AppScriptButton
import com.prirero.android.models.AppScriptButtonClickListener
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockInfo

/**
 * Builds the action views of a feed item's footer toolbar: icon and label side by side, with a
 * horizontal padding that the first action can drop on its left or right.
 */
class FooterToolbarAction(private val context: Context) {

    private var removeLeftParentPadding = false
    private var removeRightParentPadding = false

    fun setRemoveLeftParentPadding(remove: Boolean) {
        removeLeftParentPadding = remove
    }

    fun setRemoveRightParentPadding(remove: Boolean) {
        removeRightParentPadding = remove
    }

    /** The view of [button]: its icon (R.id.ivActionIcon) and label (R.id.tvActionLabel). */
    fun createView(button: AppScriptButton): View {
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
        ).toInt()
        val actionView = LinearLayout(context)
        actionView.gravity = Gravity.CENTER_VERTICAL
        actionView.setPadding(
            if (removeLeftParentPadding) 0 else padding, padding,
            if (removeRightParentPadding) 0 else padding, padding
        )
        // The flags are the first action's (set for it alone): the actions after it keep their padding.
        removeLeftParentPadding = false
        removeRightParentPadding = false
        val icon = ImageView(context)
        icon.id = R.id.ivActionIcon
        if (button.iconUrl.isNullOrEmpty()) {
            icon.visibility = View.GONE
        } else {
            ImageLoader.loadImage(button.iconUrl, icon)
        }
        val label = TextView(context)
        label.id = R.id.tvActionLabel
        label.text = button.label
        label.visibility = if (button.label.isNullOrEmpty()) View.GONE else View.VISIBLE
        actionView.addView(icon)
        actionView.addView(label)
        return actionView
    }
}

/**
 * Adds this button to [actionsContainer] as a footer toolbar action; a tap runs its app script and
 * hands the result to [listener].
 */
fun AppScriptButton.addAction(
    actionsContainer: ViewGroup?,
    viewHolder: BlockCreator.BlockViewHolder?,
    blockInfo: BlockInfo<*, *>?,
    listener: AppScriptButtonClickListener.OnResult?,
    footerToolbarAction: FooterToolbarAction,
) {
    val actionView = footerToolbarAction.createView(this)
    actionView.setOnClickListener(
        AppScriptButtonClickListener(
            blockInfo = blockInfo,
            appScriptButton = this,
            viewHolder = viewHolder,
            listener = listener
        )
    )
    actionsContainer?.addView(actionView)
}
