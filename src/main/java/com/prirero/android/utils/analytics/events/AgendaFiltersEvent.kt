/*
 * Builds agenda filter analytics events: the base class's init block creates one
 * AgendaFilterProperty for the list id and attaches it. It then sets applied state, filters and
 * query only when each is non-null. Both subclasses fix the event name and turn a null list id
 * into an empty string.
 */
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
        // The property is already attached here, so the optional fields are set on the attached
        // instance.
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

/** The agenda's filter screen was opened. */
class AgendaFiltersOpenEvent(listId: String?) : AgendaFiltersEvent("agenda_filters_open_evt", listId.orEmpty())

/** An agenda search ran, with the selected filters (JSON) it narrowed by. */
class AgendaSearchEvent(listId: String?, query: String, filters: String) :
    AgendaFiltersEvent("agenda_search_evt", listId.orEmpty(), null, filters, query)
