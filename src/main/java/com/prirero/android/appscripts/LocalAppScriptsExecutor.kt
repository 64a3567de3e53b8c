package com.prirero.android.appscripts

import app.AppDependencies
import com.prirero.android.appscripts.custom.navigationaction.NavigationAction
import com.prirero.android.appscripts.custom.navigationaction.NavigationActionType
import com.prirero.android.models.AppScriptInfo
import common.Logger
import common.TranslationHelper
import core.EventRepository
import o.RumAttributes
import support.NavigationRegistry

/**
 * Runs on the device the app scripts that have a native counterpart (the navigation actions), so
 * they need no round trip to the event's node.
 */
class LocalAppScriptsExecutor(
    val configurationManager: RumAttributes,
    val repository: EventRepository = AppDependencies.spanEventMapper,
    val trHelper: TranslationHelper = TranslationHelper.getInstance(),
) {

    /**
     * The script's result ({"response": …} and/or {"events": […]}) when it has a native
     * counterpart, an event is set and its manifest enables local navigation (as the source loads,
     * SourceLoadCoroutine); null when it must run on the server or the action fails.
     */
    fun executeAppScriptFlowLocally(info: AppScriptInfo): Map<String, Any?>? {
        if (!repository.isEventSet || !configurationManager.isLocalNavigationEnabled()) return null
        val action: NavigationAction = NavigationActionType.from(info.path)?.create(info) ?: return null
        val event = repository.event
        return try {
            NavigationRegistry.getInstance().update(event.allNavs)
            action.handleAppScript(event, info, trHelper)
        } catch (e: Exception) {
            Logger.error("Exception in executeAppScriptFlowLocally: $e")
            null
        }
    }
}
