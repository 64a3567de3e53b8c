/*
 * Tests which day clicks DayPickerView reports, with three days, the middle one disabled, and
 * position 0 already selected. Measuring and laying out at 1080 by 200 gives the day children
 * their bounds before they are clicked.
 */
package app

import android.view.View
import com.prirero.android.models.agenda.DayInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DayPickerViewTest {

    @Test
    fun onlyAnotherEnabledDayIsPicked() {
        val picker = DayPickerView(RuntimeEnvironment.getApplication())
        val days = listOf(
            DayInfo(14, "Mon", "Monday 14", true),
            DayInfo(15, "Tue", "Tuesday 15", false),
            DayInfo(16, "Wed", "Wednesday 16", true)
        )
        val picked = mutableListOf<Int>()
        picker.setDays(days)
        picker.setListener(object : DayPickerView.OnDayPickedListener {
            override fun onDayPicked(position: Int) { picked += position }
        })
        picker.selectedPosition = 0
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        picker.layout(0, 0, 1080, 200)

        assertEquals(false, picker.getChildAt(1).isClickable)
        (0 until picker.childCount).forEach { picker.getChildAt(it).performClick() }

        // Every child was clicked, yet only position 2, enabled and not already selected, is
        // reported.
        assertEquals(listOf(2), picked)
    }
}
