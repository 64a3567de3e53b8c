package com.prirero.android.models.agenda

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The agenda's calendar as the calendar source gives it: its days and the day shown first. */
class CalendarInfo(
    @JsonProperty("days") val days: List<DayInfo> = emptyList(),
    @JsonProperty("selected_day") var selectedDay: Int = 0
) : Serializable
