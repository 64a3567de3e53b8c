package o

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.joda.time.DateTimeUtils
import testsupport.inAnotherDeviceZone
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountdownViewTest {
    private val view = CountdownView(RuntimeEnvironment.getApplication())
    private val texts get() = (0 until view.childCount).map { view.getChildAt(it) as TextView }

    @Test
    fun beforeTheStartTheRemainingTimeIsCountedInHoursMinutesAndSeconds() {
        view.endTimeSeconds = System.currentTimeMillis() / 1000 + 65
        // A start past midnight counts as a day (daysUntil counts calendar days): the day is the start's, also just before midnight
        DateTimeUtils.setCurrentMillisFixed(view.endTimeSeconds!! * 1000)
        try { view.updateCountdown() } finally { DateTimeUtils.setCurrentMillisSystem() }
        assertTrue(texts.any { it.visibility == View.VISIBLE && Regex("00:01:0\\d").matches(it.text) })
    }

    /** After the device's time zone changed while the app ran, the days to the start are the new zone's. */
    @Test
    fun theDaysToTheStartAreThoseOfTheDevicesZoneChangedWhileTheAppRuns() = inAnotherDeviceZone {
        // A start on 2100-01-01 00:00 UTC seen on 2099-12-30 at 20:00 UTC: a day off in Tokyo and in New York, two in UTC.
        view.endTimeSeconds = 4102444800
        DateTimeUtils.setCurrentMillisFixed(4102344000000)
        try { view.updateCountdown() } finally { DateTimeUtils.setCurrentMillisSystem() }
        assertTrue(texts.any { it.visibility == View.VISIBLE && it.text == "1 live-stream.countdown.day" })
    }

    @Test
    fun afterTheStartOnlyTheEndedMessageShows() {
        view.endTimeSeconds = System.currentTimeMillis() / 1000 - 60
        view.updateCountdown()
        assertEquals(listOf("live-stream.countdown.countdown_ended"), texts.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
    }
}
