package com.prirero.android.utils.analytics.events

import o.UsageProperty

private const val USAGE_EVT = "usage_evt"

/** Times the app's time in the foreground, from its start to its stop. */
class UsageEvent : TimedEvent(USAGE_EVT) {
    init {
        setProperty(UsageProperty())
    }
}
