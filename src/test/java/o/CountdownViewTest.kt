package o

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.joda.time.DateTimeUtils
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

    @Test
    fun afterTheStartOnlyTheEndedMessageShows() {
        view.endTimeSeconds = System.currentTimeMillis() / 1000 - 60
        view.updateCountdown()
        assertEquals(listOf("live-stream.countdown.countdown_ended"), texts.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
    }
}
