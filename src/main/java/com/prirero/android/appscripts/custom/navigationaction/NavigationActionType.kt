package com.prirero.android.appscripts.custom.navigationaction

import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo

/**
 * The app-script paths that run on the device as a [NavigationAction]. "actions/open-agenda" is the
 * path the offline check maps to the agenda; the other paths are named after their actions.
 */
enum class NavigationActionType(val path: String) {
    HomeLauncher("actions/home-launcher"),
    MorselVisibility("actions/morsel-visibility"),
    OpenAgenda("actions/open-agenda"),
    OpenContacts("actions/open-contacts");

    /** The action that answers [info]; the home launcher works on the nav document given as params. */
    fun create(info: AppScriptInfo): NavigationAction = when (this) {
        HomeLauncher -> HomeLauncherAction(info.params, ThemeHelper.getInstance())
        MorselVisibility -> MorselVisibilityAction()
        OpenAgenda -> OpenAgendaAction()
        OpenContacts -> OpenContactsAction()
    }

    companion object {
        @JvmStatic
        fun from(path: String?): NavigationActionType? = entries.firstOrNull { it.path == path }
    }
}
