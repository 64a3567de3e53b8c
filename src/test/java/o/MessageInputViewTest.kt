/*
 * Inflates the new-message layout, sets text on its input and compares the send button's color
 * filter with an SRC_ATOP tint of the active or disabled color. A click while text is present must
 * reach the listener exactly once.
 */
package o

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.honda.hondaevents.R
import com.prirero.android.databinding.FragmentNewMessageBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-message screen's composer: its send button is tinted active while the input holds text, disabled once it is empty. */
@RunWith(RobolectricTestRunner::class)
class MessageInputViewTest {
    @Test
    fun sendButtonTintFollowsTheText() {
        val context = RuntimeEnvironment.getApplication()
        // The composer view comes from the real layout binding, so its button and colors are the
        // screen's own.
        val input = FragmentNewMessageBinding.inflate(LayoutInflater.from(context)).actionEditText
        var clicks = 0
        input.setListener(object : MessageInputView.Listener {
            override fun onButtonClicked() { clicks++ }
        })

        input.setText("hello")
        // With text, the filter must equal the tint built from the active color.
        assertEquals(tint(ContextCompat.getColor(context, R.color.bfch_input_active)), input.button.colorFilter)
        input.button.performClick()
        input.setText("")
        // Once the text is empty, the tint switches to the disabled color.
        assertEquals(tint(ContextCompat.getColor(context, R.color.bfch_input_disabled)), input.button.colorFilter)
        // Only the single performClick counts; setting text does not call the listener.
        assertEquals(1, clicks)
    }

    /**
     * The expected filter is built the same way for both states, so only the color differs.
     */
    private fun tint(color: Int) = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}
