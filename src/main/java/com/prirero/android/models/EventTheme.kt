package com.prirero.android.models

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.RowRenderType

/**
 * An event's theme document (the event's `theme` map as JSON), set on ThemeHelper when an event is
 * applied. Every caller passes false as the second argument; no caller reads it yet.
 */
class EventTheme(val themeDoc: JsonNode, val flag: Boolean) {

    /**
     * The theme of one row: the theme doc's entry for the row type (its row-type string), then the nav doc's
     * override, then the row's own "theme", each merged onto the one before (Themer.mergeAll: a nested node such as
     * "title" keeps the fields a later one does not give).
     */
    fun getRow(type: RowRenderType?, row: JsonNode, override: JsonNode?): JsonNode =
        Themer.mergeAll(listOf(JsonNodeFactory.instance.objectNode()) + listOf(type?.let { themeDoc.path(it.rowType) }, override, row.path("theme"))
            .filterIsInstance<ObjectNode>())
}
