package o

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.honda.hondaevents.R
import com.prirero.android.adapters.recyclerviews.ListRecyclerAdapter
import com.prirero.android.fragments.ListNavFragment
import com.prirero.android.models.NavEvent
import com.prirero.android.models.navdoc.SearchableAndFilterableNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import common.NavEventSender

/** The views of a list nav (list_nav): the tabs above it and the nav's rows; a tapped row sends the nav's tap events. */
class ListNavView(fragment: ListNavFragment, doc: SearchableAndFilterableNavDoc, view: View) :
    NavPresenter<SearchableAndFilterableNavDoc, ListNavFragment>(fragment, doc, view) {

    private val holder = ViewHolder(view)

    private val adapter = ListRecyclerAdapter<SearchableAndFilterableNavDoc, BaseRowInflater.RowViewHolder, BaseRowInfo>(doc)

    val recyclerView: RecyclerView get() = holder.recyclerView

    init {
        holder.recyclerView.layoutManager =
            if (doc.useGridLayout()) GridLayoutManager(view.context, 2) else LinearLayoutManager(view.context)
        holder.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : ListRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(item: BaseRowInfo) {
                NavEventSender.send(doc.navEventSpecs, NavEvent.NavEventType.Tap, item.rawData, view.context)
            }
        })
    }

    override fun getViews(): ViewsHolder = holder

    fun listAdapter(): ListRecyclerAdapter<SearchableAndFilterableNavDoc, BaseRowInflater.RowViewHolder, BaseRowInfo> = adapter

    /** The tab selected above the list, or null when there is none. */
    fun selectedTab(): TabLayout.Tab? = holder.tabs.getTabAt(holder.tabs.selectedTabPosition)

    /** Shows [rows] in place of the rows shown so far. */
    fun showRows(rows: List<BaseRowInfo>) {
        adapter.clear()
        adapter.addAll(rows)
        adapter.notifyDataSetChanged()
        holder.loadingBar?.visibility = View.GONE
    }

    class ViewHolder(view: View) : ViewsHolder(view) {
        val tabs: TabLayout = view.findViewById<TabLayout>(R.id.tabs)!!
        val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.list)!!
    }
}
