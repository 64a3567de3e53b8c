package com.prirero.android.appscripts.custom.navigationaction

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.data.model.TargetingResult
import com.prirero.android.models.AppScriptInfo
import o.RumAttributes
import common.TranslationHelper as StringProviderUseCase

class MorselVisibilityAction : NavigationAction() {
    override fun handleSourceLoad(
        event: PrireRoEvent,
        info: AppScriptInfo,
        resource: StringProviderUseCase,
        attributes: RumAttributes
    ): Map<String, Any?>? {

        val targets = (info.params?.get("targets") as? String) ?: ""
        val exceptions = (info.params?.get("exceptions") as? String) ?: ""

        val userTargeted = event.isUserTargeted(
            targets,
            exceptions
        )

        return when (userTargeted) {
            TargetingResult.Targeted -> response(info, true)
            TargetingResult.NotTargeted -> response(info, false)
            TargetingResult.Unknown -> null
        }
    }

    private fun response(appScriptInfo: AppScriptInfo, visible: Boolean): Map<String, Any?> =
        mutableMapOf<String, Any?>().apply {
            putAll((appScriptInfo.params?.get("data") as? Map<String, Any?>) ?: emptyMap())
            put("visible", visible)
        }
}
