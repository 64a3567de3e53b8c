/*
 * Paging adapter that renders rows of a nav document. Creating, binding and theming each holder is
 * delegated to the inflater picked by the document's row render type. Every inflater receives the
 * same cached theme node. Click events are forwarded to an optional listener. Recycled holders
 * have their image views wiped so stale images do not reappear.
 */
package app

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.RenderableNavDoc as DecoratedNavDoc
import androidx.paging.PagingDataAdapter as RecyclerAdapterBase
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import o.BaseRowInflater
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

class RowsAdapter(
    private val navDoc: DecoratedNavDoc
) : RecyclerAdapterBase<BaseRowInfo, RecyclerView.ViewHolder>(RowsAdapter.DiffCallback) {

    fun interface OnRowClickListener {
        fun read(rowInfo: BaseRowInfo)
    }

    @JvmField
    var listener: OnRowClickListener? = null

    private var node: JsonNode? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder    {
        // A new inflater is asked for on each create and bind call, so the theme node is set on it
        // each time.
        val inflater = navDoc.rowRenderType.getInflater(navDoc)
        inflater.rowNode = loadNode()
        val holder = inflater.createHolder(inflater.inflateDefault(parent))
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseRowInflater.RowViewHolder
        val rowInfo = getItem(position) ?: return
        (navDoc.rowRenderType.getInflater(navDoc) as BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>?).apply {
            this?.rowNode = loadNode()
            this?.bindView(holder, rowInfo)
            this?.applyTheme(holder, rowInfo)
        }

        // The click handler captures this position's rowInfo, so each rebind replaces the previous
        // handler.
        listener?.also { click ->
            holder.itemView.setOnClickListener { click.read(rowInfo) }
        }
    }

    /**
     * Clears the background, the bitmap and any pending Glide request for the image. Otherwise a
     * late load could land on a holder reused for another row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as BaseRowInflater.RowViewHolder
        super.onViewRecycled(holder)

        holder.image?.apply {
            background = null
            setImageBitmap(null)
            with(Glide.with(context)) {
                clear(this@apply)
            }
        }
    }

    /**
     * Lazily caches the theme's nav node for this document. If getNav returns null, nothing is
     * cached and the lookup runs again on the next call.
     */
    private fun loadNode(): JsonNode? {
        if (node == null) {
            node = ThemeHelper.getInstance().getTheme().getNav(navDoc)
        }

        return node
    }

    object DiffCallback : DiffUtil.ItemCallback<BaseRowInfo>() {
        override fun areItemsTheSame(oldItem: BaseRowInfo, newItem: BaseRowInfo): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: BaseRowInfo, newItem: BaseRowInfo): Boolean {
            return false
        }
    }
}
