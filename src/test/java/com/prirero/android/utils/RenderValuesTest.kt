package com.prirero.android.utils

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import common.TemplateRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderValuesTest {

    @Test
    fun rendersCallerValuesAndDeviceValuesBeforeAnEventIsOpen() {
        val out = TemplateRenderer.render("{{name}} {{deviceorientation}}", RenderValues(mapOf("name" to "Ann")))
        assertEquals("Ann portrait", out)
    }

    @Test
    fun eventValuesStopAtTheHiddenUrlHelperLookup() {
        // RenderValues.kt populate(): the node/db URL helpers come from a hidden class table, empty here.
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "e1", nodeUrl = "http://127.0.0.1:8080")
        try {
            assertThrows(IllegalStateException::class.java) { RenderValues() }
        } finally {
            // The repository is shared by the whole test run: leave it without an event again.
            core.EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }
                .set(AppDependencies.spanEventMapper, null)
        }
    }
}
