package com.prirero.android.models.agenda

/**
 * One day of the day picker: day of month, weekday label, spoken text and whether it can be picked.
 */
class DayInfo(
    val date: Int,
    val dayOfWeek: String,
    val accessibilityText: String,
    val isEnabled: Boolean
)
