package com.prirero.android.eventlist

/** Argument keys of the event list screen; the single-event flag is what [EventListViewModel] reads as `fromActivation`. */
object EventListActivity {
    const val ARG_TO_AUTO_START = "toAutoStart"
    const val ARG_TO_SINGLE_EVENT = "EventListFragment#fromActivation"
}
