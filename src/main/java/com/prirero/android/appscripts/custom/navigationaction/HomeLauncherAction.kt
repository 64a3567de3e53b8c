package com.prirero.android.appscripts.custom.navigationaction

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import common.TranslationHelper as StringProviderUseCase

class HomeLauncherAction(
    val navDoc: Map<String, Any?>?,
    val themeHelper: ThemeHelper?
) : NavigationAction() {
    override fun handleAppScript(
        event: PrireRoEvent,
        info: AppScriptInfo,
        resource: StringProviderUseCase
    ): Map<String, Any?>? {
        if (navDoc == null || themeHelper == null) return null

        // The nav id is looked up under several keys, first match wins
        val navDocId = (navDoc[""] ?: navDoc[""] ?: navDoc[""]) as? String
            ?: return null

        val updatedNavDoc = navDoc.toMutableMap()
        val bgColor = themeHelper.currentTheme()
            .mNavs.path(navDocId)
            .path("view")
            .path("background_color")
            .takeIf { it.isTextual }
            ?.asText()
        bgColor?.let {
            updatedNavDoc[""] = mapOf("view" to mapOf("background_color" to it))
        }
        return mapOf("response" to updatedNavDoc)
    }
}
