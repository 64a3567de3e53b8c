package com.prirero.android.appscripts.custom.navigationaction

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import o.RumAttributes
import common.TranslationHelper as StringProviderUseCase

sealed class NavigationAction {
    open fun handleAppScript(
        event: PrireRoEvent,
        info: AppScriptInfo,
        resource: StringProviderUseCase,
    ): Map<String, Any?>? {
        return null
    }

    open fun handleSourceLoad(
        event: PrireRoEvent,
        info: AppScriptInfo,
        resource: StringProviderUseCase,
        attributes: RumAttributes
    ): Map<String, Any?>? {
        return null
    }

    /** A script result that runs the given {method, params} functions. */
    protected fun wrapAsMapOfEvents(events: List<Map<String, Any>>): Map<String, Any> = mapOf("events" to events)
}
