/*
 * Shows one agenda day as a paged list whose row objects bind themselves. getItemViewType maps
 * each row's rowType to a layout resource, and onCreateViewHolder inflates that same id and wraps
 * it in the holder with the matching view binding. onBindViewHolder lets the row fill the holder
 * using the day string, then sets a click handler: master rows handle the click themselves, other
 * rows open session details through navigation when offline or run their action maps against the
 * hosting fragment when online.
 */
package com.prirero.android.adapters.recyclerviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import androidx.navigation.Navigation as ComposeViewFinder
import androidx.paging.PagingDataAdapter as DiffPagingAdapter
import com.honda.hondaevents.R
import com.prirero.android.databinding.RowAgendaBannerBinding
import com.prirero.android.databinding.RowAgendaMasterBinding
import com.prirero.android.databinding.RowAgendaRegularBinding
import com.prirero.android.fragments.agenda.BaseAgendaRowInfoDiffUtil
import com.prirero.android.models.agenda.BaseAgendaRowInfo
import com.prirero.android.models.agenda.MasterAgendaRowInfo
import com.prirero.android.offline.sessiondetails.SessionDetailsFragment

import java.util.HashMap

import androidx.fragment.app.FragmentManager
import o.FunctionFactory

/**
 * Rows are diffed by BaseAgendaRowInfoDiffUtil; simpleDayInfo goes to each row when binding and
 * when building session details.
 */
class AgendaDayRecyclerAdapter(private val isInOfflineMode: Boolean, private val simpleDayInfo: String) : DiffPagingAdapter<BaseAgendaRowInfo, AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder>(BaseAgendaRowInfoDiffUtil()) {

    open class BaseAgendaRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class RegularAgendaViewHolder(itemView: View) : BaseAgendaRowViewHolder(itemView) {
        val binding: RowAgendaRegularBinding

        init {
            binding = RowAgendaRegularBinding.bind(itemView)
        }
    }

    class MasterAgendaViewHolder(itemView: View) : BaseAgendaRowViewHolder(itemView) {
        val binding: RowAgendaMasterBinding

        init {
            binding = RowAgendaMasterBinding.bind(itemView)
        }
    }

    class BannerAgendaViewHolder(itemView: View) : BaseAgendaRowViewHolder(itemView) {
        val binding: RowAgendaBannerBinding

        init {
            binding = RowAgendaBannerBinding.bind(itemView)
        }
    }

    /**
     * viewType is a layout id from getItemViewType, so it is inflated directly; any id other than
     * master and banner gets a RegularAgendaViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAgendaRowViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.row_agenda_master ->
                MasterAgendaViewHolder(view)
            R.layout.row_agenda_banner ->
                BannerAgendaViewHolder(view)
            else ->
                RegularAgendaViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseAgendaRowViewHolder, position: Int) {
        // Assumes the position holds a loaded item; a null item, as paging returns for
        // placeholders, throws here.
        val rowInfo = getItem(position)!!
        rowInfo.bindToViewHolder(holder, position, simpleDayInfo)
        
        // Set on every bind, replacing a recycled view's previous handler and capturing this
        // bind's rowInfo.
        holder.itemView.setOnClickListener {
            // Master holders come only from rowType "master", and such rows are cast to
            // MasterAgendaRowInfo for their own click handling.
            if (holder is MasterAgendaViewHolder) {
                (rowInfo as MasterAgendaRowInfo).onClick(holder.binding)
            } else {
                if (isInOfflineMode) {
                    val bundle = Bundle()
                    // with(SessionDetailsFragment) makes the companion the receiver, so its
                    // toSessionDetails extension converts the row into the details argument.
                    bundle.putParcelable("ARGS_SESSION_DETAILS", with(SessionDetailsFragment) { rowInfo.toSessionDetails(simpleDayInfo) })
                    ComposeViewFinder.findNavController(holder.itemView)
                        .navigate(com.honda.hondaevents.R.id.to_fragment_session_details, bundle, null, null)
                } else {
                    // Each action map is copied into a HashMap, built into a function and executed
                    // with the fragment containing the item view; rows with null actions do
                    // nothing.
                    rowInfo.actions?.forEach {
                        FunctionFactory.fromMap(HashMap(it)).build().execute(FragmentManager.findFragment(holder.itemView))
                    }
                }
            }
        }
    }

    /**
     * "banner" gives the banner layout, "master" the master layout, and any other value the
     * regular layout.
     */
    override fun getItemViewType(position: Int): Int {
        val rowType = getItem(position)!!.rowType
        return when {
            rowType == "banner" -> {
                R.layout.row_agenda_banner
            }
            rowType == "master" -> {
                R.layout.row_agenda_master
            }
            else -> {
                R.layout.row_agenda_regular
            }
        }
    }

    /**
     * Contract for a row filling a holder at a given position with the day string.
     */
    interface AgendaBinder {
        fun bindToViewHolder(holder: BaseAgendaRowViewHolder, position: Int, simpleDayInfo: String)
    }
}
