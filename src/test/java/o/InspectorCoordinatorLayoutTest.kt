/*
 * Puts the coordinator layout on a live activity and records, in order, the listener calls as one
 * PropertyInspector is displayed and then hidden. Displaying the same inspector twice must succeed
 * once and notify only once.
 */
package o

import android.app.Activity
import android.view.View
import com.pspdfkit.ui.inspector.PropertyInspector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The inspector coordinator shows one inspector in its bottom sheet and tells its listeners; hiding removes it. */
@RunWith(RobolectricTestRunner::class)
class InspectorCoordinatorLayoutTest {
    @Test
    fun displaysAndHidesTheInspector() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set as content so the layout is attached before the inspector is shown.
        val layout = InspectorCoordinatorLayout(activity).also { activity.setContentView(it) }
        val heard = mutableListOf<String>()
        layout.addListener(object : InspectorContainer.Listener {
            override fun onDisplayPropertyInspector(propertyInspector: PropertyInspector) { heard += "display" }
            override fun onPreparePropertyInspector(propertyInspector: PropertyInspector) { heard += "prepare" }
            override fun onRemovePropertyInspector(propertyInspector: PropertyInspector) { heard += "remove" }
        })
        val inspector = PropertyInspector(activity)
        assertTrue(layout.displayInspector(inspector, false))
        // A second display of the same inspector returns false, and the recorded calls show it
        // notifies no one.
        assertFalse(layout.displayInspector(inspector, false))
        assertTrue(layout.hasInspector(inspector))
        // The bottom sheet exists and is visible once an inspector is shown.
        assertEquals(View.VISIBLE, layout.sheet!!.visibility)
        assertTrue(layout.hideInspector(false))
        assertFalse(layout.hasInspector(inspector))
        // Prepare comes before display, and hiding adds a single remove.
        assertEquals(listOf("prepare", "display", "remove"), heard)
    }
}
