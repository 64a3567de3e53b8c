/*
 * Checks how navigation app-script actions, looked up by path through NavigationActionType.from
 * and built with create, answer an AppScriptInfo. The agenda action emits a presentNav call. The
 * morsel-visibility action decides visibility itself only when no targets are given. The
 * home-launcher action returns null or the params as given, and the open-contacts action throws
 * from its handleAppScript. All tests share one TranslationHelper instance, and one attributes
 * object is handed to handleSourceLoad.
 */
package com.prirero.android.appscripts

import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.appscripts.custom.navigationaction.NavigationActionType
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import common.TranslationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationActionTest {

    private val tr = TranslationHelper.getInstance()

    /**
     * Only passed through as the last argument of handleSourceLoad.
     */
    private val attrs: o.RumAttributes = o.RumMonitor()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun openAgendaFromSpotmanPresentsTheDiscoverAgenda() {
        val event = PrireRoEvent(eventSettings = mapOf("agenda-discover" to mapOf("enabled" to true)))
        val info = AppScriptInfo("actions/open-agenda", mapOf("source" to "spotman", "_tab_id" to "3"))
        // The first !! asserts that the path is registered; the second asserts that
        // handleAppScript returned a map when agenda-discover is enabled.
        val result = NavigationActionType.from(info.path)!!.create(info).handleAppScript(event, info, tr)!!
        val call = (result["events"] as List<Map<String, Any>>).single()
        assertEquals("presentNav", call["method"])
        val params = call["params"] as Map<String, Any>
        assertEquals(false, params["should_trigger_first_action"])
        // The "_tab_id" param goes in as the string "3" and is expected back as the number 3, so
        // the action converts it on the way.
        assertEquals(3, params["_tab_id"])
    }

    @Test
    fun morselVisibilityIsDecidedLocallyOnlyWithoutRules() {
        // The action is created from a bare info and then reused with other infos passed to
        // handleSourceLoad, so the outcome follows the info given to that call.
        val action = NavigationActionType.MorselVisibility.create(AppScriptInfo("actions/morsel-visibility"))
        val open = AppScriptInfo("actions/morsel-visibility", mapOf("data" to mapOf("id" to "m1")))
        val result = action.handleSourceLoad(PrireRoEvent(), open, tr, attrs)
        // With a data map and no targets, the result is the data's entries plus visible = true.
        assertEquals(mapOf("id" to "m1", "visible" to true), result)
        val targeted = AppScriptInfo("actions/morsel-visibility", mapOf("targets" to "group-a"))
        // Any targets value makes the action return null instead of deciding.
        assertNull(action.handleSourceLoad(PrireRoEvent(), targeted, tr, attrs))
        // A path outside this family gives null from from, so callers must handle a missing type.
        assertNull(NavigationActionType.from("chats/participants_search"))
    }

    /** The home launcher reads the nav id under blank keys (HomeLauncherAction.kt:20); open-contacts decodes its nav id (OpenContactsAction.kt:28). */
    @Test
    fun homeLauncherFindsNoNavIdAndOpenContactsStopsInItsDecode() {
        val home = AppScriptInfo("actions/home-launcher", mapOf("id" to "home", "nav_id" to "home"))
        // Both id and nav_id are set, yet the result is null.
        assertNull(NavigationActionType.from(home.path)!!.create(home).handleAppScript(PrireRoEvent(), home, tr))
        val contacts = AppScriptInfo("actions/open-contacts", mapOf("source" to "spotman"))
        val stop = runCatching { NavigationActionType.from(contacts.path)!!.create(contacts).handleAppScript(PrireRoEvent(), contacts, tr) }
        // This checks only that the failure passes through OpenContactsAction.handleAppScript, not
        // its exception type.
        assertTrue(stop.exceptionOrNull()!!.stackTrace.any { it.className.endsWith(".OpenContactsAction") && it.methodName == "handleAppScript" })
    }

    /** A theme whose entry for the nav has no view gives the nav document (its id under a blank key) back unchanged. */
    @Test
    fun homeLauncherLeavesTheNavDocWithoutAThemeView() {
        // The theme document has a "home" nav entry with no fields in it.
        ThemeHelper.getInstance().setThemeDoc(ObjectMapper().readTree("""{"navs": {"home": {}}}"""))
        val home = AppScriptInfo("actions/home-launcher", mapOf("" to "home"))
        // The expected result wraps the incoming params, unchanged, under "response".
        assertEquals(mapOf("response" to home.params), NavigationActionType.HomeLauncher.create(home).handleAppScript(PrireRoEvent(), home, tr))
    }
}
