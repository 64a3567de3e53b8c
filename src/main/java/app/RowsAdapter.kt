package app

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.RenderableNavDoc
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import o.BaseRowInflater
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

class RowsAdapter(
    private val navDoc: RenderableNavDoc
) : PagingDataAdapter<BaseRowInfo, RecyclerView.ViewHolder>(RowsAdapter.DiffCallback) {

    fun interface OnRowClickListener {
        fun read(rowInfo: BaseRowInfo)
    }

    @JvmField
    var listener: OnRowClickListener? = null

    /**
     * Nav node, fetched once and cached by loadNode.
     */
    private var node: JsonNode? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder    {
        val inflater = navDoc.inflater
        // The inflater is shared across rows, so its node is set before every create and bind.
        inflater.navNode = loadNode()
        val holder = inflater.write(inflater.write(parent))
        // Throws if the inflater returns no holder.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type throws ClassCastException.
        holder as BaseRowInflater.RowViewHolder
        val rowInfo = getItem(position) ?: return
        navDoc.inflater.apply {
            this?.navNode = loadNode()
            this?.write(holder, rowInfo)
            this?.afterBind(holder, rowInfo)
        }

        // Set only when a listener exists at bind time; a holder bound earlier keeps its old click
        // handler.
        listener?.also { click ->
            holder.itemView.setOnClickListener { click.read(rowInfo) }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as BaseRowInflater.RowViewHolder
        super.onViewRecycled(holder)

        // Clears the image and any pending load, so a reused holder never shows or receives the
        // previous row's image.
        holder.imageView?.apply {
            background = null
            setImageBitmap(null)
            with(Glide.with(context)) {
                clear(this@apply)
            }
        }
    }

    private fun loadNode(): JsonNode? {
        // A null lookup is not cached; the next call tries again.
        if (node == null) {
            node = ThemeHelper.getInstance().getTheme().getNav(navDoc)
        }

        return node
    }

    /**
     * Both checks always return false, so no old row ever matches a new one.
     */
    object DiffCallback : DiffUtil.ItemCallback<BaseRowInfo>() {
        override fun areItemsTheSame(oldItem: BaseRowInfo, newItem: BaseRowInfo): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: BaseRowInfo, newItem: BaseRowInfo): Boolean {
            return false
        }
    }
}
