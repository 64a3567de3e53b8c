/*
 * Keeps a nav doc's conversation rows in one list and tells the RecyclerView about each change.
 * setMessages swaps the whole list and asks for a full refresh, while addItem and replaceItem
 * report only the position they touch. Subclasses supply the view holders, and themeView paints a
 * row's background from the current theme's "row" directives for this nav.
 */
package com.prirero.android.adapters.recyclerviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo
import com.prirero.android.ui.inflaters.rowinfo.RowInfo

/** A list of a nav doc's rows, themed with the nav's "row" directives. */
abstract class RecyclerModelAdapter<VH : RecyclerModelAdapter.ViewHolder>(val navDoc: NavDoc) : RecyclerView.Adapter<VH>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    val list = ArrayList<ConversationRowInfo>()

    /**
     * This is -1 when the list is empty; for example, three rows give 2.
     */
    val lastPosition: Int
        get() = list.size - 1

    override fun getItemCount(): Int = list.size

    fun isEmpty(): Boolean = list.isEmpty()

    fun getItem(position: Int): RowInfo = list[position]

    fun getRowDirectives(): JsonNode = ThemeHelper.getInstance().theme.getNav(navDoc).path("row")

    open fun themeView(holder: VH, data: RowInfo) {
        Themer.applyBackgroundTo("row", holder.itemView, getRowDirectives(), null)
    }

    fun setMessages(rows: List<ConversationRowInfo>) {
        list.clear()
        list.addAll(rows)
        notifyDataSetChanged()
    }

    /**
     * index may run from 0 to the list's size: the size appends, and any later rows shift down by
     * one.
     */
    fun addItem(index: Int, row: ConversationRowInfo) {
        list.add(index, row)
        notifyItemInserted(index)
    }

    fun replaceItem(row: ConversationRowInfo, index: Int) {
        list[index] = row
        notifyItemChanged(index)
    }
}
