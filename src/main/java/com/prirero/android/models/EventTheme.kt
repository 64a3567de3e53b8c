package com.prirero.android.models

import com.fasterxml.jackson.databind.JsonNode

/**
 * An event's theme document (the event's `theme` map as JSON), set on ThemeHelper when an event is
 * applied. Every caller passes false as the second argument; no caller reads it yet.
 */
class EventTheme(val themeDoc: JsonNode, val flag: Boolean)
