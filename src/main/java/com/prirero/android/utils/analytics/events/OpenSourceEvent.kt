/*
 * A timed nav_evt event whose navigation property carries the fixed action open_source_info, built
 * with no constructor input.
 */
package com.prirero.android.utils.analytics.events

import com.prirero.android.utils.analytics.properties.NavProperty

private const val EVENT_NAME = "nav_evt"

class OpenSourceEvent : TimedEvent(EVENT_NAME) {

    init {
        initProperty()
    }

    private fun initProperty() {
        val property = NavProperty()
        property.setAction("open_source_info")
        setProperty(property)
    }
}
