/*
 * Drives DigitInputWatcher with fake six-digit boxes and a listener that records what it hears.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

/** The PIN boxes mirror every change; the PIN counts as entered only when all boxes are filled. */
class DigitInputWatcherTest {
    @Test
    fun pinIsCompleteOnlyWhenEveryDigitIsTyped() {
        val shown = ArrayList<String>()
        val events = ArrayList<String>()
        val boxes = object : DigitInput.DigitView {
            override fun setDigits(digits: CharSequence) { shown.add(digits.toString()) }
            // The count of six is what makes "123456" complete and "12345" not.
            override fun digitCount() = 6
        }
        val watcher = DigitInputWatcher(boxes, object : DigitInput.Listener {
            override fun onDigitsComplete(digits: CharSequence) { events.add("complete $digits") }
            override fun onDigitsChange(digits: CharSequence) { events.add("change $digits") }
        })

        // Five digits report a change and six report completion instead. Clearing to empty still
        // updates the boxes but reports nothing to the listener.
        watcher.onTextChanged("12345")
        watcher.onTextChanged("123456")
        watcher.onTextChanged("")

        assertEquals(listOf("12345", "123456", ""), shown)
        assertEquals(listOf("change 12345", "complete 123456"), events)
    }
}
