package com.prirero.android.utils.analytics.events

import common.AgendaFilterProperty

open class AgendaFiltersEvent(
        agendaFilterEventName: String,
        private val listId: String,
        private val hasBeenApplied: Boolean? = null,
        private val filters: String? = null,
        private val query: String? = null

) : Event(agendaFilterEventName), AnalyticEvent {

    init {
        initProperty()
    }

    private fun initProperty() {
        val property = AgendaFilterProperty(listId)
        setProperty(property)
        // Optional fields are set only when non-null, so absent values are left off the property
        // instead of being sent as null.
        hasBeenApplied?.let {
            property.setHasBeenApplied(it)
        }
        filters?.let {
            property.setFilters(it)
        }
        query?.let {
            property.setQuery(it)
        }
    }
}
