package com.prirero.android.spotmanmenu

import app.AppDependencies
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
import org.robolectric.RobolectricTestRunner

/** The SpotMan menu shows the open event's stored menu items; rows of unknown type are dropped. */
@RunWith(RobolectricTestRunner::class)
class SpotManMenuTest {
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
