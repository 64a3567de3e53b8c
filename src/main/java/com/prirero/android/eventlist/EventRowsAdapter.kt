/*
 * Shows the event list's rows. submit swaps in a new list of EventRowInfo and redraws every row.
 * onBindViewHolder fills a reused RowEventBinding from the row at its position and wires the row's
 * click and long-click listeners to the fragment.
 */
package com.prirero.android.eventlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.databinding.RowEventBinding
import com.prirero.android.eventlist.data.EventRowInfo
import o.EventListClickListener
import o.EventRowLongClickListener

/** The event list's rows (row_event): title, dates and location of an event or invitation. */
class EventRowsAdapter(private val fragment: EventListFragment) : RecyclerView.Adapter<EventRowsAdapter.Holder>() {

    private var rows: List<EventRowInfo> = emptyList()

    class Holder(val binding: RowEventBinding) : RecyclerView.ViewHolder(binding.root)

    fun submit(rows: List<EventRowInfo>) {
        this.rows = rows
        // Redrawing all rows rebinds every holder, so the position that each long-click listener
        // captured matches the new list.
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RowEventBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        with(holder.binding) {
            title.text = row.displayName
            eventLocation.text = row.description
            eventDates.text = row.label
            // Invitations are not installed yet: their rows carry the overlay.
            notInstalledOverlay.visibility =
                    if (row.type == EventRowInfo.Type.INVITATION) android.view.View.VISIBLE else android.view.View.GONE
            // The tag and both listeners are set on each bind because a holder is reused for other
            // rows. Without this, a recycled view would keep a previous row's tag and handlers.
            root.tag = row
            root.setOnClickListener(EventListClickListener(fragment))
            root.setOnLongClickListener(EventRowLongClickListener({ info, _ -> fragment.onEventRowLongClick(info) }, position, row))
        }
    }
}
