package o

import android.content.ClipboardManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.TextSelectionHandler
import com.honda.hondaevents.R
import com.pspdfkit.datastructures.TextSelection
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The viewer's text selection bar: its items follow the controller, copy fills the clipboard and ends the mode. */
@RunWith(RobolectricTestRunner::class)
class TextSelectionToolbarTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private var exited = false

    private fun controller(sharing: Boolean) = object : TextSelectionHandler {
        override fun getTextSelection() = TextSelection("Agenda day 1", 2)
        override fun exitActiveMode() { exited = true }
        override fun highlightSelectedText() {}
        override fun searchSelectedText() {}
        override fun createLinkAboveSelectedText() {}
        override fun isTextExtractionEnabledByDocumentPermissions() = true
        override fun isTextSpeakEnabledByDocumentPermissions() = true
        override fun isTextHighlightingEnabledByConfiguration() = true
        override fun isTextSharingEnabledByConfiguration() = sharing
        override fun isLinkCreationEnabledByConfiguration() = false
    }

    @Test
    fun copyPutsTheSelectionOnTheClipboardAndEndsTheMode() {
        val toolbar = TextSelectionToolbar(context).apply { controller = controller(sharing = true); populateMenu() }
        assertTrue(toolbar.menuItemsCreated)
        toolbar.findViewById<ContextualToolbarMenuItem>(R.id.pspdf__text_selection_toolbar_item_copy)!!.performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        assertEquals("Agenda day 1", clipboard!!.primaryClip!!.getItemAt(0).text)
        assertTrue(exited)
    }

    @Test
    fun sharingOffLeavesTheShareItemOut() {
        val toolbar = TextSelectionToolbar(context).apply { controller = controller(sharing = false); populateMenu() }
        assertNull(toolbar.findViewById(R.id.pspdf__text_selection_toolbar_item_share))
        // close + copy, highlight, speak, search, link
        assertEquals(6, toolbar.childCount)
    }
}
