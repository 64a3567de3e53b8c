/*
 * Shows the event rows that the view model publishes and filters them locally by the choice made
 * in the filter row. Row data arrives through eventRows and is kept unfiltered in rows, so
 * showRows can filter again on each filter change without new data. View model actions drive
 * navigation and toolbar changes through onAction, and errors open a dialog. Clicks and long
 * presses reach the fragment through the companion's onViewClicked, install and
 * onEventRowLongClick. The companion also builds navigation directions whose bundle carries the
 * auto-start and single-event flags.
 */
package com.prirero.android.eventlist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.honda.hondaevents.R
import com.prirero.android.dialogs.RemoveInstalledEventDialog
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.data.EventListActionType
import com.prirero.android.eventlist.data.EventRowInfo
import com.prirero.android.eventlist.view.EventListFilterLayout
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import o.LogFilePersistenceStrategy
import o.LogGenerator
import androidx.navigation.NavDirections
import common.ErrorDialogs
import common.applyAdjustPan
import androidx.navigation.NavDirections as NavigationDirection

class EventListFragment : Fragment() {

    private val binding : SmFragmentEventListBinding by viewBinding()

    private val args: EventListFragmentArgs by lazy {
        EventListFragmentArgs.fromBundle(
            requireArguments()
        )
    }

    /**
     * The view model is shared with the parent fragment only when the list opens for a single
     * event without auto-start; otherwise it is scoped to this fragment. The factory receives the
     * raw arguments bundle.
     */
    internal val viewModel: EventListViewModel by viewModels(
        ownerProducer = {
            if (args.toSingleEvent && !args.toAutoStart) requireParentFragment() else this@EventListFragment
        },
        factoryProducer = { EventListViewModel.ViewModelFactory(this, arguments) }
    )

    private lateinit var backButton: Drawable

    private lateinit var searchButton: MenuItem

    private lateinit var accountsButton: MenuItem

    private lateinit var legalButton: MenuItem

    private val adapter = EventRowsAdapter(this)

    /**
     * Holds the current filter choice, which showRows reads together with rows.
     */
    private var filter = EventListFilterLayout.FilterType.ALL

    /**
     * Holds the latest unfiltered rows from the view model, so a filter change can filter again
     * without waiting for new data.
     */
    private var rows: List<EventRowInfo> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sm_fragment_event_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.eventList.layoutManager = LinearLayoutManager(requireContext())
        binding.eventList.adapter = adapter
        filter = EventListFilterLayout.FilterType.ALL // as the filter row, made anew with the view, shows
        binding.filters.setListener(object : EventListFilterLayout.OnFilterSelectedListener {
            override fun onFilterSelected(filter: EventListFilterLayout.FilterType) {
                this@EventListFragment.filter = filter
                showRows()
            }
        })
        binding.accountsButton.setOnClickListener {
            LogFilePersistenceStrategy(viewModel, requireContext()).show()
        }
        // A null payload clears the list rather than leaving the previous rows on screen.
        viewModel.eventRows.observe(viewLifecycleOwner) { data ->
            rows = data?.eventsRowInfo.orEmpty()
            showRows()
        }
        viewModel.actions.observe(viewLifecycleOwner) { action -> onAction(action) }
        // Each error opens a dialog in the child fragment manager, passing its code and message
        // key.
        viewModel.errors.observe(viewLifecycleOwner) { ErrorDialogs.show(childFragmentManager, it.code, it.messageKey, null, null) }
        // The callback is always enabled and tied to the view lifecycle, so it is removed with the
        // view, and every back press while the view exists goes to the view model.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.handleOnBackPressed(this@EventListFragment)
        })
    }

    /** ALL keeps every row; the other filters keep rows of the matching time status. */
    private fun showRows() {
        // FilterType and EventTimeStatus use different names: ONGOING maps to CURRENT and FUTURE
        // maps to UPCOMING. A row whose status is SELECTED matches none of these, so the selected
        // event shows only under ALL. A header stays only if its key resolves to the chosen
        // status.
        val status = when (filter) {
            EventListFilterLayout.FilterType.ALL -> null
            EventListFilterLayout.FilterType.TESTING -> EventListViewModel.EventTimeStatus.TESTING
            EventListFilterLayout.FilterType.ONGOING -> EventListViewModel.EventTimeStatus.CURRENT
            EventListFilterLayout.FilterType.FUTURE -> EventListViewModel.EventTimeStatus.UPCOMING
            EventListFilterLayout.FilterType.PAST -> EventListViewModel.EventTimeStatus.PAST
        }
        adapter.submit(if (status == null) rows else rows.filter { it.timeStatus() == status })
        // The empty-state text follows the adapter's count after this submit, so it also appears
        // when a filter leaves nothing, for example PAST when every event is upcoming.
        binding.emptyStateText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun onAction(action: LogGenerator) {
        when (action.type) {
            EventListActionType.POP_FRAGMENT -> findNavController().navigateUp()
            // Nothing happens when the argument is not an event or the event has no activation
            // code.
            EventListActionType.SWITCH_EVENT -> (action.arg as? PrireRoEvent)?.actCode?.let { install(it) }
            EventListActionType.INSTALL_INVITATION -> (action.arg as? String)?.let {
                // Uses the same navigation as install, but marks the sync as an invitation.
                findNavController().navigate(SyncFragment.directions(it, SyncParams.openedFromEventList(true).isAnInvitation(true), null))
            }
            // Does nothing when the host is not an AppCompatActivity or has no action bar.
            EventListActionType.CLEAR_TOOLBAR_NAVIGATION -> (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    /** Installs (or re-opens) the event of an activation code through the sync screen. */
    internal fun install(code: String) {
        findNavController().navigate(SyncFragment.directions(code, SyncParams.openedFromEventList(true), null))
    }

    /** Long-pressing an installed event's row asks whether to remove it. */
    internal fun onEventRowLongClick(info: EventRowInfo): Boolean {
        // A row without an event returns false, so the long press is not consumed.
        val event = info.event ?: return false
        RemoveInstalledEventDialog(viewModel, event).show(childFragmentManager, "remove_installed_event_dialog")
        return true
    }

    companion object {
        /** The list with both flags off: every installed event and invitation. */
        @JvmStatic
        fun navDirection(): NavDirections = ToEventListDirection(toAutoStart = false, toSingleEvent = false)

        /**
         * Both flags default to false, which gives the same direction as navDirection().
         */
        @JvmStatic
        fun newDirections(toAutoStart: Boolean = false, toSingleEvent: Boolean = false): NavDirections =
            ToEventListDirection(toAutoStart, toSingleEvent)

        /**
         * The first parameter is passed on as toAutoStart.
         */
        @JvmStatic
        fun newInstance(uninstantiate: Boolean = false, toSingleEvent: Boolean = false) =
            newDirections(uninstantiate, toSingleEvent)

        /** Row clicks: an event row selects (switches to) its event, an invitation row installs it. */
        @JvmStatic
        fun onViewClicked(fragment: EventListFragment, view: View) {
            // A view without an EventRowInfo tag is ignored.
            val row = view.tag as? EventRowInfo ?: return
            when (row.type) {
                // Selecting an event passes along the view model's fromActivation flag, and a
                // header row does nothing.
                EventRowInfo.Type.EVENT -> row.event?.let { fragment.viewModel.selectEvent(it, fragment.viewModel.fromActivation) }
                EventRowInfo.Type.INVITATION -> row.invitation?.actcode?.let { fragment.install(it) }
                EventRowInfo.Type.HEADER -> Unit
            }
        }

        /**
         * Builds the argument bundle under the key constants of EventListActivity.
         */
        private fun create(toAutoStart: Boolean, toSingleEvent: Boolean) = bundleOf(
            EventListActivity.ARG_TO_AUTO_START to toAutoStart,
            EventListActivity.ARG_TO_SINGLE_EVENT to toSingleEvent,
        )

        class ToEventListDirection(
            toAutoStart: Boolean,
            toSingleEvent: Boolean,
        ) : NavigationDirection {
            override val actionId: Int
                get() = R.id.to_fragment_event_list
            // The bundle is built once at construction, so each direction object carries fixed
            // flags.
            override val arguments: Bundle =
                Companion.create(toAutoStart, toSingleEvent)
        }
    }

    /**
     * Runs when the search expand or collapse animation ends. After expanding, the search layout
     * gets adjust-pan; after collapsing, the back, search, accounts and legal items are hidden.
     * The four lateinit fields must be assigned before a collapse ends, or reading them throws.
     */
    class SearchAnimationListener(
        private val collapsing: Boolean,
        private val fragment: EventListFragment
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (!collapsing) {
                fragment.binding.searchLayout.applyAdjustPan()
            } else {
                fragment.apply {
                    backButton.setVisible(false, false)
                    searchButton.setVisible(false)
                    accountsButton.setVisible(false)
                    legalButton.setVisible(false)
                }
            }
        }
    }
}
