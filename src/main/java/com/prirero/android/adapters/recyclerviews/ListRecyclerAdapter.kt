/*
 * Generic list adapter that renders rows through the inflater chosen by the nav doc's row render
 * type. Each create and bind fetches that inflater anew, gives it the nav's theme directives, then
 * creates the holder or binds and themes the row. Counting and binding use visibleList, which
 * equals the backing list unless a subclass overrides it; clear and addAll change the list without
 * notifying, so callers notify the adapter afterwards.
 */
package com.prirero.android.adapters.recyclerviews

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

import o.BaseRowInflater

open class ListRecyclerAdapter<ND : RenderableNavDoc, VH : BaseRowInflater.RowViewHolder, I : BaseRowInfo>(@JvmField protected var navDoc: ND) : RecyclerView.Adapter<VH>() {

    protected var list = mutableListOf<I>()
    private var itemClickListener: OnItemClickListener? = null
    private var navThemeDirective: JsonNode? = null

    open val initialValues: List<I>
        get() = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = inflater()
        inflater.rowNode = getNavThemeDirectives()
        return inflater.createHolder(inflater.inflateDefault(parent))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = visibleList[position]
        val inflater = inflater()
        inflater.rowNode = getNavThemeDirectives()
        inflater.bindView(holder, data)
        inflater.applyTheme(holder, data)

        // Copied to a local so the lambda keeps the listener present at bind time; with no
        // listener, no click handler is set.
        val listener = itemClickListener
        if (listener != null) {
            holder.itemView.setOnClickListener { listener.onItemClick(data) }
        }
    }

    override fun getItemCount(): Int {
        return visibleList.size
    }

    /** The row inflater of the doc's row type. */
    @Suppress("UNCHECKED_CAST")
    private fun inflater(): BaseRowInflater<VH, I> = navDoc.rowRenderType.getInflater(navDoc) as BaseRowInflater<VH, I>

    /**
     * Cached after the first non-null lookup; a null result is looked up again on the next call.
     */
    protected open fun getNavThemeDirectives(): JsonNode? {
        if (navThemeDirective == null) {
            navThemeDirective = ThemeHelper.getInstance().getTheme().getNav(navDoc)
        }
        return navThemeDirective
    }

    open fun getNavDoc(): ND {
        return navDoc
    }

    /**
     * Checks the backing list, not visibleList, so an overridden visibleList can be empty while
     * this is false.
     */
    open val isEmpty: Boolean
        get() = list.isEmpty()

    open val visibleList: List<I>
        get() = list

    open fun clear() {
        list.clear()
    }

    open fun addAll(items: List<I>) {
        list.addAll(items)
    }

    open fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(item: BaseRowInfo)
    }

}
