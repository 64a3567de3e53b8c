/*
 * Navigates away from a sync error dialog, either to the event list or to the landing screen
 * depending on isEventList. The target is reached with nav_graph popped inclusively, which clears
 * the existing back stack first. Navigation failures are logged instead of being thrown.
 */
package com.prirero.android.fragments.sync

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import androidx.navigation.ActionOnlyNavDirections
import com.prirero.android.eventlist.EventListFragment
import common.logError

/**
 * @param fragment Fragment that is going to trigger the dialog exit navigation.
 */
class ShowErrorDialogAction(
        private val isEventList: Boolean,
        private val fragment: SyncFragment
) : () -> Unit {

    override fun invoke(): Unit {
        val direction: NavDirections = if (isEventList) {
            EventListFragment.newInstance(uninstantiate = false)
        } else {
            ActionOnlyNavDirections(R.id.to_fragment_landing)
        }
        try {
            NavHostFragment.findNavController(fragment).navigate(
                    direction,
                    NavOptions.Builder()
                            .setPopUpTo(R.id.nav_graph, true)
                            .build()
            )
        } catch (e: Exception) {
            // findNavController and navigate can throw, for example when no NavController is
            // reachable from the fragment; the failure is only logged and the action ends.
            e.logError()
        }
    }
}
