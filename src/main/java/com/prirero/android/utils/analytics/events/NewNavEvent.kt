package com.prirero.android.utils.analytics.events

import com.prirero.android.models.navdoc.NavDoc

/** The backend's view event for a nav screen. */
class NewNavEvent(navDoc: NavDoc?) : PrireRoAnalyticsEvent("view", navDoc?.id ?: "", "nav")
