package com.prirero.android.spotmanmenu

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.SpotManRowNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.spotmanmenu.rows.HeaderRow
import com.prirero.android.spotmanmenu.rows.ItemRow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The SpotMan menu shows the open event's stored menu items; rows of unknown type are dropped. */
@RunWith(RobolectricTestRunner::class)
class SpotManMenuTest {
    /** The main activity behind the landing page (its tamper check throws), as PrireRoActivityTest starts it. */
    private fun startMainActivity(): PrireRoActivity {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The menu doc's rows are built from their row data and stored as the event's menu items; with an open event
     * their render values stop in RenderValues' hidden lookup (RenderValues.kt:225), so the stored items stay.
     */
    @Test
    fun aMenuDocWhoseRowsCannotBeBuiltKeepsTheStoredMenu() {
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100",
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
    }

    @Test
    fun anEventDataChangeShowsTheMenuToast() {
        startMainActivity()

        AppDependencies.localBroadcaster.sendBroadcast(Intent("event_data_replicated_and_calculated"))
        shadowOf(Looper.getMainLooper()).idle()

        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_message)!!.text
        assertEquals("event_state_changes.nav_spotman", text.toString())
    }
    @Test
    fun loadsTheEventsMenuRows() {
        runBlocking {
            AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", menuItems = mapOf("items" to listOf(
                mapOf("type" to "header", "title" to "Event"),
                mapOf("type" to "item", "title" to "Agenda", "target" to listOf("prirero://opennav?id=agenda")),
                mapOf("type" to "unknown")))))
        }
        val viewModel = SpotManMenuViewModel()

        viewModel.updateNavDoc(null, false)

        val rows = (viewModel.state as SpotManMenuViewModel.State.Loaded).rows
        assertEquals(listOf("Event", "Agenda"), rows.map { (it as? HeaderRow)?.title ?: (it as ItemRow).title })
        assertEquals(listOf("prirero://opennav?id=agenda"), (rows[1] as ItemRow).target)
    }

    @Test
    fun aMenuRowThatCannotBeReadBecomesNull() {
        val mapper = ObjectMapperFactory.getObjectMapper()

        assertTrue(mapper.readValue("{\"is_in_nav_bar\": true}", SpotManRowNavDoc::class.java).isInNavBar)
        assertNull(mapper.readValue("{\"is_in_nav_bar\": {\"a\": 1}}", SpotManRowNavDoc::class.java))
    }
}
