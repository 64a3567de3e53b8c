/*
 * Binds sm_fragment_event_list. bind fetches the six views by id with ViewCompat.requireViewById,
 * which throws when an id is missing. viewBinding wraps bind in a read-only delegate for
 * EventListFragment properties.
 */
package com.prirero.android.eventlist

import android.view.View
import androidx.core.view.ViewCompat
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.honda.hondaevents.R
import com.prirero.android.eventlist.view.EventListFilterLayout
import kotlin.properties.ReadOnlyProperty

/** The views of sm_fragment_event_list that the event list uses. */
class SmFragmentEventListBinding private constructor(
        val root: View,
        val searchLayout: LinearLayout,
        val filters: EventListFilterLayout,
        val eventList: RecyclerView,
        val emptyStateText: TextView,
        val accountsButton: ImageView
) {
    companion object {
        /**
         * Nothing is cached: each call searches the view tree again. Reading the delegate before
         * the fragment has a view, or after its view is destroyed, throws from requireView.
         */
        @JvmStatic
        fun bind(root: View) = SmFragmentEventListBinding(
                root,
                ViewCompat.requireViewById<LinearLayout>(root, R.id.searchLayout),
                ViewCompat.requireViewById<EventListFilterLayout>(root, R.id.filters_list),
                ViewCompat.requireViewById<RecyclerView>(root, R.id.events_list),
                ViewCompat.requireViewById<TextView>(root, R.id.emptyStateText),
                ViewCompat.requireViewById<ImageView>(root, R.id.accountsButton))
    }
}

/** The fragment's binding, looked up in its current view on each use (after onCreateView). */
internal fun viewBinding() = ReadOnlyProperty<EventListFragment, SmFragmentEventListBinding> { fragment, _ ->
    SmFragmentEventListBinding.bind(fragment.requireView())
}
