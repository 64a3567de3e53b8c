package o

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Toolbar items beyond the slots fold into one "more" group at the end. */
@RunWith(RobolectricTestRunner::class)
class ToolbarItemLimiterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun trailingItemsFoldIntoTheMoreGroup() {
        val items = (1..7).map {
            ContextualToolbarMenuItem.createSingleItem(context, it, null, "item $it", 0, 0, ContextualToolbarMenuItem.Position.START, true)
        }
        val fitted = ToolbarItemLimiter(context).fitToCount(items, 5)
        assertEquals(items.take(4), fitted.take(4))
        assertEquals(com.honda.hondaevents.R.id.pspdf__toolbar_more_items, fitted[4].id)
        assertEquals(items.takeLast(3).reversed(), fitted[4].AudioAttributesImplApi21Parcelizer)
    }
}
