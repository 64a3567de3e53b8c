package o

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import com.honda.hondaevents.R
import com.prirero.android.models.Filter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectionClearListenerTest {

    /** The Clear of a filter group's header unchecks that group's choices and no other's. */
    @Test
    fun clearOfAFilterGroupUnchecksItsChoices() {
        val context = RuntimeEnvironment.getApplication()
        val filters = listOf("Track", "Room").map { Filter().apply { title = it; choicesName = listOf("A", "B") } }
        val checked = ArrayMap<Int, HashSet<Int>>().apply { put(0, hashSetOf(0, 1)); put(1, hashSetOf(1)) }
        val adapter = FilterExpandableAdapter(context, filters, checked)

        val header = adapter.getGroupView(0, false, null, FrameLayout(context))
        (header.findViewById<TextView>(R.id.label_clear)!!.parent as View).performClick()

        assertEquals(listOf(emptySet(), setOf(1)), listOf(adapter.checkedChoices[0], adapter.checkedChoices[1]))
    }
}
