package com.prirero.android.spotmanmenu.rows

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/**
 * A row of the SpotMan side menu and of the offline home. The event stores its menu and bottom-bar rows
 * as maps whose "type" (profile, item, sync, header, tab_bar_item) names the row class; [target] holds
 * the row's prirero:// functions, run in order when it is tapped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class Row(@get:JsonProperty("type") val type: String) {
    abstract val id: String?
    abstract val rowThemeOverride: JsonNode?
}

class HeaderRow(
    val title: String?,
    override val id: String?,
    override val rowThemeOverride: JsonNode?,
) : Row("header")

class ItemRow(
    val title: String?,
    val iconUrl: String?,
    val imageUrl: String?,
    override val id: String?,
    val target: List<String>?,
    override val rowThemeOverride: JsonNode?,
    val availableOffline: Boolean = false,
) : Row("item")

class ProfileRow(
    val title: String?,
    val name: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val disableUserPhoto: Boolean,
    val photoUrl: String?,
    override val id: String?,
    val target: List<String>?,
    override val rowThemeOverride: JsonNode?,
) : Row("profile") {
    companion object {
        /** The signed-in person's row on top of the SpotMan menu, themed by the menu's nav theme; [avatarKey] keys its photo. */
        operator fun invoke(theme: JsonNode, avatarKey: String): ProfileRow {
            val event = app.AppDependencies.spanEventMapper.prireRoEvent
            val name = listOfNotNull(event?.userFirstName, event?.userLastName).joinToString(" ")
            return ProfileRow(null, name, null, null, false, null, avatarKey, null, theme)
        }
    }
}

class SyncRow(
    val title: String?,
    val syncingImage: String?,
    val time: String?,
    override val id: String?,
    override val rowThemeOverride: JsonNode?,
) : Row("sync")

/** A bottom-bar tab kept in the event's bottom-bar rows (the offline home lists those available offline); its actions are function maps. */
class TabBarItemRow(
    val title: String?,
    val iconUrl: String?,
    val imageUrl: String?,
    val actions: List<Map<String, Any?>>?,
    override val id: String?,
    override val rowThemeOverride: JsonNode?,
    val availableOffline: Boolean = false,
) : Row("tab_bar_item")
