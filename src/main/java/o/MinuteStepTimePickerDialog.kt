/*
 * Limits a spinner-style time picker to minutes that are multiples of minuteStep. The picker's
 * minute value holds a step index, not a minute count. The constructor and updateTime divide by
 * the step, and the positive button multiplies back before calling the listener. Once the dialog
 * is attached, it finds the platform picker and its minute spinner by system resource id, then
 * narrows the spinner to one entry per step.
 */
package o

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.widget.NumberPicker
import android.widget.TimePicker
import com.honda.hondaevents.R
import kotlin.math.max

// The minute spinner shows only multiples of minuteStep; its raw values are step indices.
class MinuteStepTimePickerDialog(
    context: Context, private val timeSetListener: TimePickerDialog.OnTimeSetListener?,
    hourOfDay: Int, minute: Int, is24HourView: Boolean, minuteStep: Int
) :
    TimePickerDialog(
        context,
        R.style.SpinnerTimePickerDialog,
        timeSetListener,
        hourOfDay,
        minute / max(1, minuteStep),
        is24HourView
    ) {

    /**
     * Clamped to at least 1, as the superclass argument also is, so dividing by minuteStep never
     * divides by zero.
     */
    val minuteStep = max(1, minuteStep)

    /**
     * Set only in onAttachedToWindow, so updateTime and onClick do nothing before attachment.
     */
    private var timePicker: TimePicker? = null

    override fun updateTime(hourOfDay: Int, minutes: Int) {
        timePicker?.hour = hourOfDay
        // Stores the step index: 45 minutes with step 15 becomes index 3, and 50 minutes rounds
        // down to the same index.
        timePicker?.minute = minutes / minuteStep
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE ->
                timePicker?.let {
                    // Converts the index back to minutes before notifying the listener: index 3
                    // times step 15 gives 45.
                    timeSetListener?.onTimeSet(it, it.hour, it.minute * minuteStep)
                }
            DialogInterface.BUTTON_NEGATIVE -> cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looks up the platform's internal view ids by name, because the dialog does not expose
        // its picker or minute spinner directly.
        val timePickerId = Resources.getSystem().getIdentifier("timePicker", "id", "android")
        timePicker = findViewById(timePickerId)

        val minutePickerId = Resources.getSystem().getIdentifier("minute", "id", "android")
        timePicker?.findViewById<NumberPicker>(minutePickerId)?.let {
            it.setOnValueChangedListener(null)
            it.minValue = 0
            // With step 15 the index range is 0 to 3, four entries in total.
            it.maxValue = 60 / minuteStep - 1
            // Builds labels for the multiples of the step below 60, zero-padded: step 15 gives 00,
            // 15, 30 and 45.
            it.displayedValues = generateSequence(0) { v -> v + minuteStep }
                .takeWhile(UnderSixtyPredicate)
                .map(TwoDigitFormatter)
                .toList()
                .toTypedArray()
        }
    }
}
