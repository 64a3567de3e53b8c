package com.prirero.android.appscripts.custom.navigationaction

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import common.FeatureFlags
import common.TranslationHelper as StringProviderUseCase

class OpenAgendaAction : NavigationAction() {
    override fun handleAppScript(
        event: PrireRoEvent,
        info: AppScriptInfo,
        resource: StringProviderUseCase
    ): Map<String, Any>? {
        val hasAgendaAccess = FeatureFlags.agendaDiscover().read()
        val isAgendaDiscoverEnabled =
            hasAgendaAccess && event.eventSettings.orEmpty()
                .getOrDefault("agenda-discover", emptyMap<String, Any>())
                .let { it as? Map<String, Any> }
                ?.getOrDefault("enabled", false)
                .let { it as? Boolean ?: false }

        val isSpotman = (info.params ?: emptyMap())
            .getOrDefault("source", "") == "spotman"

        val tabId: Int? = ((info.params ?: emptyMap())["_tab_id"] as? String)?.toIntOrNull()

        val title: String? =
            resource.read("section_title.agenda").ifEmpty { null }

        val innerDocument: MutableMap<String, Any> = mutableMapOf(
            "" to if (isAgendaDiscoverEnabled) {
                "nav_agenda_discover"
            } else {
                "nav_agenda"
            },
            "title" to (title ?: "Agenda"),
            "should_present_in_split_controller" to !isAgendaDiscoverEnabled,
            "should_trigger_first_action" to !isAgendaDiscoverEnabled
        )

        if (tabId != null) {
            innerDocument["_tab_id"] = tabId
        }

        val eventDocument: Map<String, Any> = mapOf(
            "method" to if (isSpotman) {
                "presentNav"
            } else {
                "openNav"
            },

            "params" to (innerDocument as Map<String, Any>)
        )
        return wrapAsMapOfEvents(listOf(eventDocument))
    }
}
