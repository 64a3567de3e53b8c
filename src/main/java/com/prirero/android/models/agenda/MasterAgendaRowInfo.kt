/*
 * An agenda row for a slot holding several sessions. Jackson fills rows from the JSON.
 * bindToViewHolder fills the master holder's times, title and subtitle and hides the progress bar.
 * The expanded flag lives on this row info, not on the view, so onClick toggles it. A later bind
 * of the same info then redraws the list in that state.
 */
package com.prirero.android.models.agenda

import android.view.View
import android.widget.TextView
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter
import com.prirero.android.databinding.RowAgendaMasterBinding

/**
 * A master row of the agenda: a slot holding several sessions ([rows]), shown collapsed; a tap
 * expands or collapses the list of its sessions' titles.
 */
class MasterAgendaRowInfo : BaseAgendaRowInfo() {

    @JsonProperty("rows")
    var rows: List<RegularAgendaRowInfo>? = null

    private var expanded = false

    override fun bindToViewHolder(holder: AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder, position: Int, simpleDayInfo: String) {
        // Any other holder kind is left untouched, since only the master binding has these views.
        if (holder !is AgendaDayRecyclerAdapter.MasterAgendaViewHolder) {
            return
        }
        val binding = holder.binding
        binding.startTime.text = start
        binding.endTime.text = end
        binding.title.text = title
        binding.subtitle.text = subtitle
        // A null or empty subtitle is hidden so it takes no space.
        binding.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.progressBar.visibility = View.GONE
        showRows(binding)
    }

    /** Expands or collapses the sessions of this slot. */
    fun onClick(binding: RowAgendaMasterBinding) {
        expanded = !expanded
        showRows(binding)
    }

    private fun showRows(binding: RowAgendaMasterBinding) {
        // Clearing first keeps each bind or toggle from adding the titles a second time.
        binding.list.removeAllViews()
        if (expanded) {
            // Null rows count as none, so an expanded slot without rows shows an empty but visible
            // list.
            rows.orEmpty().forEach { row ->
                binding.list.addView(TextView(binding.list.context).apply { text = row.title })
            }
        }
        binding.list.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.expandCollapse.rotation = if (expanded) 180f else 0f
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
