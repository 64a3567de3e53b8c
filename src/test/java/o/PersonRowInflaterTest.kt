package o

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.ui.inflaters.rowinfo.PersonRowInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersonRowInflaterTest {

    @Test
    fun personRowShowsThePositionAndCollapsesAnEmptySubtitle() {
        @Suppress("UNCHECKED_CAST")
        val inflater = RowRenderType.fromString("person_row").getInflater(RenderableNavDoc())
                as BaseRowInflater<BaseRowInflater.RowViewHolder, PersonRowInfo>
        assertTrue(inflater is PersonRowInflater)
        val view = inflater.inflateDefault(FrameLayout(RuntimeEnvironment.getApplication()))
        val holder = inflater.createHolder(view)
        val info = PersonRowInfo().apply { title = "Ada Lovelace"; subtitle = ""; position = "Speaker" }

        inflater.bindView(holder, info)

        assertEquals("Speaker", view.findViewById<TextView>(R.id.position)!!.text.toString())
        assertEquals(View.GONE, holder.subtitle!!.visibility)
        assertEquals("Ada Lovelace", holder.title!!.text.toString())
    }
}
