package common

import o.EventProperty

/** Analytics property of the agenda's filter and search events: the list, whether filters were applied, the filters (JSON) and the query. */
class AgendaFilterProperty(@JvmField val listId: String) : EventProperty() {
    @JvmField var hasBeenApplied: Boolean? = null
    @JvmField var filters: String? = null
    @JvmField var query: String? = null

    fun setHasBeenApplied(value: Boolean) { hasBeenApplied = value }
    fun setFilters(value: String) { filters = value }
    fun setQuery(value: String) { query = value }
}
