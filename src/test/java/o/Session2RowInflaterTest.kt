package o

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.honda.hondaevents.R
import com.prirero.android.ui.inflaters.rowinfo.Session2RowInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Session2RowInflaterTest {

    @Test
    fun sessionRowShowsTimesTagAndRegisteredCheck() {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.row_session2_regular, FrameLayout(context), false)
        val inflater = Session2RowInflater()
        val holder = inflater.createHolder(view) as Session2RowInflater.ViewHolder
        val info = Session2RowInfo().apply {
            title = "Keynote"; subtitle = "Hall A"; start = "09:00"; end = ""
            tag = "AI"; fullLineTitle = "yes"; registered = "true"
        }

        inflater.bindView(holder, info)

        assertEquals("09:00", holder.startView.text.toString())
        assertEquals(View.GONE, holder.endView.visibility)
        assertEquals("AI", holder.tagView.text.toString())
        // a full-line title hides the hours block
        assertEquals(View.GONE, holder.hoursLayout.visibility)
        assertEquals(View.VISIBLE, holder.checkmarkView.visibility)
    }
}
