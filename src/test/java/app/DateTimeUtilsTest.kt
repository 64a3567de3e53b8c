package app

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeUtilsTest {
    private val halfHour = 30 * 60 * 1000L

    @Test
    fun timePickerStartsAtTheNextStepNotBeforeTheEventsDailyStart() {
        val eventStart = DateTime(2026, 6, 8, 9, 0).millis
        // Today at 10:07: the next half-hour step.
        assertEquals(DateTime(2026, 6, 10, 10, 30).millis,
            DateTimeUtils.firstSelectableTime(DateTime(2026, 6, 10, 10, 7).millis, eventStart, halfHour, false))
        // A later day picked (its midnight): the event's start time on that day.
        assertEquals(DateTime(2026, 6, 12, 9, 0).millis,
            DateTimeUtils.firstSelectableTime(DateTime(2026, 6, 12, 0, 0).millis, eventStart, halfHour, false))
    }

    @Test
    fun datePickerStartsOnTheEventsStartWhenItIsLater() {
        val eventStart = DateTime(2026, 6, 20, 9, 10).millis
        assertEquals(DateTime(2026, 6, 20, 9, 30).millis,
            DateTimeUtils.firstSelectableTime(DateTime(2026, 6, 10, 10, 7).millis, eventStart, halfHour, true))
    }
}
