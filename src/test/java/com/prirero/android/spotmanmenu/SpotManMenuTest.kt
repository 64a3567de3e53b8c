package com.prirero.android.spotmanmenu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.spotmanmenu.rows.ItemRow
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.ActivationScreens

/** The SpotMan menu shows the open event's stored menu items; rows of unknown type are dropped. */
@RunWith(RobolectricTestRunner::class)
class SpotManMenuTest {
    /** The main activity behind the landing page (its tamper check throws), as PrireRoActivityTest starts it. */
    private fun startMainActivity(): PrireRoActivity {
        return ActivationScreens.start()
    }

    /**
     * The menu doc's rows are built from their row data and stored as the event's menu items; with an open event
     * their render values stop in RenderValues' hidden lookup (RenderValues.kt:225), so the stored items stay.
     */
    @Test
    fun aMenuDocWhoseRowsCannotBeBuiltKeepsTheStoredMenu() {
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100",
            menuItems = mapOf("items" to listOf(mapOf("type" to "item", "title" to "Agenda"))))) }
        val doc = ObjectMapperFactory.getObjectMapper().readValue("""{"id":"","elements":[{"id":"chat",
            "render":{"row_type":"spotmanitemrow_nav"},"ds":{"type":"enum","source":{"label":"Chat"}},"mustache_templates":{"title":"{{label}}"}}]}""",
            EnumNavDoc::class.java)
        // The SpotMan screen's view model belongs to the main activity (activityViewModels)
        val viewModel = ViewModelProvider(startMainActivity())[SpotManMenuViewModel::class.java]

        viewModel.updateNavDoc(doc, true)
        shadowOf(Looper.getMainLooper()).idle()

        val rows = (viewModel.state as SpotManMenuViewModel.State.Loaded).rows
        assertEquals(listOf("Agenda"), rows.map { (it as ItemRow).title })
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().any { "Unable to build the menu's rows" in it.msg && "RenderValues.populate" in it.msg })
    }

    @Test
    fun anEventDataChangeShowsTheMenuToast() {
        startMainActivity()

        AppDependencies.localBroadcaster.sendBroadcast(Intent("event_data_replicated_and_calculated"))
        shadowOf(Looper.getMainLooper()).idle()

        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_message)!!.text
        assertEquals("event_state_changes.nav_spotman", text.toString())
    }

    /** The menu adds the profile row's directives to its nav's theme; a nav that falls back to the default ones does not get them. */
    @Test
    fun theMenuLeavesTheDefaultThemeAsItIs() {
        val theme = ThemeHelper.getInstance().themeDoc
        ThemeHelper.getInstance().setThemeDoc(ObjectMapperFactory.getMapper().readTree("""{"default":{"profilerow_nav":{}}}"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SpotManMenuComposeFragment()).commitNow()
        val agenda = ThemeHelper.getInstance().getTheme().getNav("agenda_nav")
        ThemeHelper.getInstance().setThemeDoc(theme)

        assertFalse(agenda.has("profile_new_row_nav"))
    }

    /** The screen's first composition loads the rows, then the screen shows them; a tap on an item runs its target. */
    @Test
    fun theMenuScreenShowsTheEventsMenuRows() {
        runBlocking {
            AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100", menuItems = mapOf("items" to listOf(
                mapOf("type" to "header", "title" to "Event"),
                mapOf("type" to "item", "title" to "Agenda", "target" to listOf("prirero://opennav?id=agenda")),
                mapOf("type" to "unknown")))))
        }
        val targets = mutableListOf<String>()
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { targets += intent.getStringExtra("target")!! }
        }, IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))
        val theme = ThemeHelper.getInstance().themeDoc
        // An event without theme directives: the menu takes its nav's theme all the same (ThemeSet.getNav gives an object).
        ThemeHelper.getInstance().setThemeDoc(ObjectMapperFactory.getMapper().readTree("{}"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SpotManMenuComposeFragment()).commitNow()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        val texts = { root.semanticsOwner.getAllSemanticsNodes(true).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
        repeat(50) { if ("Agenda" !in texts()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        ThemeHelper.getInstance().setThemeDoc(theme)

        assertEquals(listOf("Event", "Agenda"), texts().filter { it == "Event" || it == "Agenda" })
        root.semanticsOwner.getAllSemanticsNodes(true).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Agenda" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("prirero://opennav?id=agenda"), targets)
    }}
