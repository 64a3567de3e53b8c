package com.prirero.android.models.agenda

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One day of the day picker: day of month, weekday label, spoken text and whether it can be picked;
 * [paginationInfo] is the first page of that day's sessions (the agenda's paging key).
 */
class DayInfo(
    val date: Int,
    val dayOfWeek: String,
    val accessibilityText: String,
    val isEnabled: Boolean,
    @JsonProperty("pagination") val paginationInfo: Map<String, Any>? = null
) : Serializable
