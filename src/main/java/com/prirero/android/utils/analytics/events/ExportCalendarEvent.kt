package com.prirero.android.utils.analytics.events

private const val EXPORT_CALENDAR_EVENT = "export_calendar_evt"

/** Sent when the nativecalendar function hands an event to the calendar app. */
class ExportCalendarEvent : Event(EXPORT_CALENDAR_EVENT)
