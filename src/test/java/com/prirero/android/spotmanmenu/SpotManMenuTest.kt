package com.prirero.android.spotmanmenu

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.AppDependencies
import com.prirero.android.helpers.ThemeHelper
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

/** The SpotMan menu screen shows the open event's stored menu items; rows of unknown type are dropped. */
@RunWith(RobolectricTestRunner::class)
class SpotManMenuTest {
    @Test
    fun theMenuScreenLoadsTheEventsMenuRows() {
        runBlocking {
            AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", menuItems = mapOf("items" to listOf(
                mapOf("type" to "header", "title" to "Event"),
                mapOf("type" to "item", "title" to "Agenda", "target" to listOf("prirero://opennav?id=agenda")),
                mapOf("type" to "unknown")))))
        }
        val theme = ThemeHelper.getInstance().themeDoc
        ThemeHelper.getInstance().setThemeDoc(ObjectMapperFactory.getMapper().readTree("""{"default":{}}"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SpotManMenuComposeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = (fragment.viewModel.state as SpotManMenuViewModel.State.Loaded).rows
        assertEquals(listOf("Event", "Agenda"), rows.map { (it as? HeaderRow)?.title ?: (it as ItemRow).title })
        assertEquals(listOf("prirero://opennav?id=agenda"), (rows[1] as ItemRow).target)
        ThemeHelper.getInstance().setThemeDoc(theme)
    }

    @Test
    fun aMenuRowThatCannotBeReadBecomesNull() {
        val mapper = ObjectMapperFactory.getObjectMapper()

        assertTrue(mapper.readValue("{\"is_in_nav_bar\": true}", SpotManRowNavDoc::class.java).isInNavBar)
        assertNull(mapper.readValue("{\"is_in_nav_bar\": {\"a\": 1}}", SpotManRowNavDoc::class.java))
    }
}
