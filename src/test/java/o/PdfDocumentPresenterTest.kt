package o

import com.prirero.android.activation.recordingView
import com.prirero.android.models.navdoc.DocumentNavDoc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The viewer's presenter: the nav's options choose the toolbar's buttons, and back closes overlays first. */
@RunWith(RobolectricTestRunner::class)
class PdfDocumentPresenterTest {
    private val calls = mutableListOf<String>()
    private val visible = mutableSetOf<String>()

    // The screen as the presenter sees it: records each other call, answers is*Visible from `visible`.
    private val view = recordingView<DocumentPadding.DocumentController>(calls) { name, _ ->
        if (name.startsWith("is")) name.removePrefix("is") in visible else null
    }

    @Test
    fun navOptionsChooseTheToolbarButtons() {
        val navDoc = DocumentNavDoc().apply {
            isTextSearchEnabled = false
            isFileSharingEnabled = true
            isPageBarEnabled = false
            isPortraitOnly = true
        }
        PdfDocumentPresenter(view, navDoc).initializeView()
        assertTrue(calls.containsAll(listOf("addToolbar", "enableGrid", "disableSearch", "enableSharing", "disableEdit",
            "hideThumbnailBar", "disableQnA", "lockScreenInPortraitMode")))
    }

    @Test
    fun backClosesTheOpenOverlayFirst() {
        val presenter = PdfDocumentPresenter(view, DocumentNavDoc())
        visible += "GridViewVisible"
        assertTrue(presenter.onBackPressed())
        assertEquals("hideGridView", calls.last())
        visible.clear()
        assertFalse(presenter.onBackPressed())
    }
}
