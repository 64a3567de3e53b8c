/*
 * Checks that the todevicets and toeventts sections shift epoch seconds by the gap between the
 * open event's zone and the device's zone only while the unified time zone flag is on. The @After
 * step restores the flag and the default zone, so later tests in the same JVM see the original
 * settings.
 */
package com.prirero.android.utils

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import common.FeatureFlags
import common.TemplateEngine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/** todevicets / toeventts move epoch seconds between the event's and the device's zone only while the setting is on. */
@RunWith(RobolectricTestRunner::class)
class EventTimeZoneTemplateTest {
    private val template = TemplateEngine.compile("{{#todevicets}}7200{{/todevicets}} {{#toeventts}}0{{/toeventts}}")
    private val functions = mapOf("todevicets" to slot("deviceTimeSlot"), "toeventts" to slot("eventTimeSlot"))

    private val deviceZone = TimeZone.getDefault()

    @After
    fun off() {
        FeatureFlags.unifiedTimeZone().enabled = false
        TimeZone.setDefault(deviceZone)
    }

    @Test
    fun movesSecondsBetweenTheEventsZoneAndTheDevicesZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", timeZoneName = "Etc/GMT-2")) }

        assertEquals("7200 0", template.execute(functions))
        FeatureFlags.unifiedTimeZone().enabled = true
        // Etc/GMT-2 is two hours ahead of UTC, so 7200 read in the event's zone becomes 0 on the
        // UTC device, and 0 goes the other way to 7200.
        assertEquals("0 7200", template.execute(functions))
    }
}
