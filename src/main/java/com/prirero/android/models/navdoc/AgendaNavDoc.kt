package com.prirero.android.models.navdoc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.DataSource
import java.io.Serializable

/**
 * The agenda screen's document (`agenda_nav`): the sessions source paged per day (NavDoc's dataSource), the
 * calendar of days ([calendarDs]), the filter categories ([filtersDs]), the list id sent with
 * analytics, a first search term, and what to show when a day has no sessions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
class AgendaNavDoc : NavDoc() {

    @JsonProperty("calendar_ds")
    var calendarDs: DataSource = DataSource()

    @JsonProperty("filters_ds")
    var filtersDs: DataSource? = null

    @JsonProperty("list_id")
    var listId: String? = null

    @JsonProperty("search_term")
    var searchTerm: String? = null

    @JsonProperty("no_results")
    var noResults: EmptyStateData = EmptyStateData()

    @JsonProperty("no_content")
    var noContent: EmptyStateData = EmptyStateData()

    /** An empty day's picture ([icon], a URL or a path on the event's node) and text. */
    class EmptyStateData(
        @JsonProperty("icon") val icon: String? = null,
        @JsonProperty("label") val label: String? = null
    ) : Serializable
}
