package com.prirero.android.eventlist

import android.os.Bundle

/** The event list's arguments; an absent flag reads as false. */
class EventListFragmentArgs(val toAutoStart: Boolean, val toSingleEvent: Boolean) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EventListFragmentArgs(
                bundle.getBoolean(EventListActivity.ARG_TO_AUTO_START, false),
                bundle.getBoolean(EventListActivity.ARG_TO_SINGLE_EVENT, false))
    }
}
