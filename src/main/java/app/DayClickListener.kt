/*
 * Turns a tap on a day cell into a picked-day callback on the picker's listener, ignoring the
 * already selected day and any disabled day.
 */
package app

import android.view.View
import com.prirero.android.models.agenda.DayInfo

class DayClickListener(private val picker: DayPickerView, private val days: List<DayInfo>) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = picker.getChildLayoutPosition(v)

        if (position != picker.selectedPosition) {
            // Only enabled days can be picked.
            if (days[position].isEnabled) {

                picker.dayListener?.onDayPicked(position)
            }
        }
    }
}
