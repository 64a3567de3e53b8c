/*
 * Implements the view side of the actions contract: a presenter decides which side shows and hands
 * each side its list, and this class turns every ActionElementImpl into a tappable row of icon and
 * label. Each set call rebuilds that side from scratch, and setMargin replaces the row's whole
 * layout params.
 */
package com.prirero.android.cardblock.elements.actions

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ImageLoader
import com.prirero.android.cardblock.elements.CardElementMargin
import com.prirero.android.cardblock.elements.text.TextElementStyleType
import core.NotificationUrlProcessor

/**
 * A card's actions row: the left actions at its start, the right ones at its end. An action shows its icon
 * and/or label; a tap on it runs its app script as a runscript URL, as a tap on the card does.
 */
class ActionsElementView(context: Context) : LinearLayout(context), ActionsElementContract.ActionsElementView {
    private val leftActions = LinearLayout(context)
    private val rightActions = LinearLayout(context).apply { gravity = Gravity.END }

    init {
        // Zero width with weight 1 lets the left side take all the space the right side leaves,
        // which pushes the right actions to the end.
        addView(leftActions, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightActions, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun enableLeftActions() { leftActions.visibility = View.VISIBLE }

    override fun disableLeftActions() { leftActions.visibility = View.GONE }

    override fun setLeftActions(actions: List<ActionElementImpl>) = show(leftActions, actions)

    override fun enableRightActions() { rightActions.visibility = View.VISIBLE }

    override fun disableRightActions() { rightActions.visibility = View.GONE }

    override fun setRightActions(actions: List<ActionElementImpl>) = show(rightActions, actions)

    override fun setMargin(margin: CardElementMargin) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(dp(margin.leftMargin), dp(margin.topMargin), dp(margin.rightMargin), dp(margin.bottomMargin))
        }
    }

    private fun show(container: LinearLayout, actions: List<ActionElementImpl>) {
        // Cleared first, so a second call replaces the buttons instead of adding to them.
        container.removeAllViews()
        actions.forEach { container.addView(actionView(it)) }
    }

    private fun actionView(action: ActionElementImpl) = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(8), dp(4), dp(8), dp(4))
        val type = action.actionType
        // ICON and ICON_WITH_LABEL add a 24 dp icon, and LABEL and ICON_WITH_LABEL add a label.
        // UNKNOWN adds neither but still gets the tap listener.
        if (type == ActionElementType.ICON || type == ActionElementType.ICON_WITH_LABEL) {
            addView(ImageView(context).also { ImageLoader.load(action.actionIconUrl, it) }, LayoutParams(dp(24), dp(24)))
        }
        if (type == ActionElementType.LABEL || type == ActionElementType.ICON_WITH_LABEL) {
            addView(TextView(context).apply {
                text = action.actionLabelText
                setTextColor(action.actionLabelColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, action.actionLabelFontSize.toFloat())
                if (action.actionLabelFontStyle == TextElementStyleType.BOLD) setTypeface(typeface, Typeface.BOLD)
                setPadding(dp(4), 0, dp(4), 0)
            })
        }
        setOnClickListener {
            NotificationUrlProcessor.process(listOf(
                "prirero://runscript?{\"path\":\"${action.actionPath}\",\"params\":${action.actionParams}}"))
        }
    }

    /**
     * A null side counts as 0. Other values scale by density and truncate, so 4 dp at density 2.75
     * gives 11 px.
     */
    private fun dp(value: Int?) = ((value ?: 0) * resources.displayMetrics.density).toInt()
}
