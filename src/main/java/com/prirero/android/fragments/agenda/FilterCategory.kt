package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** One filter of the agenda's filter source: the session [field] it narrows on and its [options]. */
class FilterCategory(
    @JsonProperty("field") val field: String? = null,
    @JsonProperty("options") val options: List<FilterOption?>? = null
) : Serializable {
    /** The options the filter screen shows, in order. */
    fun choices(): List<FilterOption> = options.orEmpty().filterNotNull()
}

/** One choice of a [FilterCategory]; the selected ones' [value]s go to the sessions query. */
class FilterOption(
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("value") val value: String = "",
    @JsonProperty("selected") var isSelected: Boolean = false
) : Serializable
