/*
 * An open_url_event analytics event that wraps the given url in an OpenUrlProperty during
 * construction.
 */
package com.prirero.android.utils.analytics.events

import common.OpenUrlProperty

private const val OPEN_URL_EVENT = "open_url_event"

class OpenUrlEvent(val url: String) : Event(OPEN_URL_EVENT), AnalyticEvent {

    init {
        initProperty()
    }

    private fun initProperty() {
        setProperty(OpenUrlProperty(url))
    }
}
