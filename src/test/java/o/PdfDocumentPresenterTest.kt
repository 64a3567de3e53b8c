package o

import com.prirero.android.models.navdoc.DocumentNavDoc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The viewer's presenter: the nav's options choose the toolbar's buttons, and back closes overlays first. */
@RunWith(RobolectricTestRunner::class)
class PdfDocumentPresenterTest {
    private val calls = mutableListOf<String>()
    private val visible = mutableSetOf<String>()

    // The screen as the presenter sees it: records each call, answers is*Visible from `visible`.
    private val view = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(DocumentPadding.DocumentController::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
        if (method.returnType == Boolean::class.javaPrimitiveType) method.name.removePrefix("is") in visible else null
    } as DocumentPadding.DocumentController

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
