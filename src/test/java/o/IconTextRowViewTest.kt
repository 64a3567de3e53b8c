package o

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.honda.hondaevents.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IconTextRowViewTest {

    @Test
    fun rowTakesTextAndColoursFromItsXmlAttributesAndHidesAMissingIcon() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.iconTextRowText, "Device is safe")
            .addAttribute(R.attr.iconTextRowTextColor, "#ff0000")
            .addAttribute(R.attr.iconTextRowLineColor, "#00ff00")
            .build()
        val row = IconTextRowView(RuntimeEnvironment.getApplication(), attrs)

        val text = row.findViewById<TextView>(R.id.text)!!
        assertEquals("Device is safe", text.text.toString())
        assertEquals(Color.RED, text.currentTextColor)
        assertEquals(View.GONE, row.findViewById<ImageView>(R.id.icon)!!.visibility)
    }
}
