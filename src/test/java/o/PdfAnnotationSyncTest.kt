/*
 * Hands a PdfDocumentPresenter fake controller, annotation provider and document built as Java
 * dynamic proxies, together with a DocumentNavDoc holding server annotations. It then checks which
 * annotations reach addAnnotationToPage and the controller's change notice. The second test reads,
 * by reflection, the map the presenter would save, and checks that a loaded note keeps its server
 * page and position.
 */
package o

import android.graphics.RectF
import android.os.Looper
import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.DocumentNavDoc
import com.prirero.android.models.pdf.PdfAnnotation
import com.prirero.android.models.pdf.PdfAnnotationDocument
import com.prirero.android.models.pdf.PdfRect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking

/** Annotation sync: the server's highlights and notes land on their pages when the document loads, and the screen hears of each. */
@RunWith(RobolectricTestRunner::class)
class PdfAnnotationSyncTest {
    /**
     * Any interface call is answered by the lambda. A null answer becomes false or 0 for primitive
     * boolean and int returns, so unboxing null does not throw.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray()) ?: if (m.returnType == Boolean::class.javaPrimitiveType) false
            else if (m.returnType == Int::class.javaPrimitiveType) 0 else null
        } as T

    @Test
    fun serverAnnotationsAreAddedToTheirPages() {
        val added = mutableListOf<Annotation>()
        val notified = mutableListOf<Any?>()
        // Records each annotation the presenter reports as changed.
        val view = fake<DocumentPadding.DocumentController> { name, args -> if (name == "notifyAnnotationHasChanged") notified += args[0]; null }
        val provider = fake<AnnotationManager> { name, args -> if (name == "addAnnotationToPage") added += args[0] as Annotation; null }
        // The document proxy answers only getAnnotationProvider; every other call gets the
        // defaults above.
        val document = fake<DefaultConfigSource> { name, _ -> if (name == "getAnnotationProvider") provider else null }
        val navDoc = DocumentNavDoc().apply {
            isHighlightAnnotationsAllowed = true
            annotationDocument = PdfAnnotationDocument(annotations = listOf(
                PdfAnnotation(page = 2, type = "text", notePosX = 10f, notePosY = 20f, contents = "see"),
                PdfAnnotation(page = 1, type = "highlight", highlightPdfRect = PdfRect(5f, 15f, 1f, 9f), contents = "key")
            ))
        }
        // onDocumentLoaded starts the sync, then runs into its integrity check (tables emptied)
        runCatching { PdfDocumentPresenter(view, navDoc).onDocumentLoaded(document) }
        // Runs the sync work posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        val highlight = added.filterIsInstance<HighlightAnnotation>().single()
        assertEquals(0, highlight.properties.a(1, -1))
        // The PdfRect values 5, 15, 1, 9 come back as left 1, top 15, right 9, bottom 5.
        assertEquals(RectF(1f, 15f, 9f, 5f), highlight.rects.single())
        val note = added.filterIsInstance<NoteAnnotation>().single()
        assertEquals(1, note.properties.a(1, -1))
        // The note keeps its server contents.
        assertEquals("see", note.contents)
        // From notePosX 10 and notePosY 20, the box is expected at 10, 20, 40, 50, which is 30
        // wide and 30 tall.
        assertEquals(RectF(10f, 20f, 40f, 50f), note.getBoundingBox(null))
        assertEquals(-256, note.properties.a(10, 0))
        // Every added annotation is reported to the controller, in the same order.
        assertEquals(added, notified)
    }

    @Test
    fun aLoadedNoteIsSavedAtItsServerPosition() {
        // The save path needs an open event.
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100")) }
        val added = mutableListOf<Annotation>()
        val view = fake<DocumentPadding.DocumentController> { _, _ -> null }
        val provider = fake<AnnotationManager> { name, args ->
            if (name == "addAnnotationToPage") added += args[0] as Annotation
            // Returns what was added, so the map built afterwards sees the loaded note.
            if (name == "getAllAnnotationsOfType") added else null
        }
        val document = fake<DefaultConfigSource> { name, _ -> if (name == "getAnnotationProvider") provider else null }
        val navDoc = DocumentNavDoc().apply {
            isHighlightAnnotationsAllowed = true
            annotationDocument = PdfAnnotationDocument(annotations = listOf(
                PdfAnnotation(page = 2, type = "text", notePosX = 10f, notePosY = 20f, contents = "see")
            ))
        }
        val presenter = PdfDocumentPresenter(view, navDoc)
        // The load throws past the sync, so it is wrapped as in the first test.
        runCatching { presenter.onDocumentLoaded(document) }
        shadowOf(Looper.getMainLooper()).idle()

        // the save stops at its hidden URL lookup (PdfDocumentPresenter.kt:457-470): the body it would send, built directly
        val map = PdfDocumentPresenter::class.java.getDeclaredMethod("buildAnnotationMap", DefaultConfigSource::class.java)
            .apply { isAccessible = true }.invoke(presenter, document) as Map<*, *>
        val note = (map["annotations"] as List<*>).single() as PdfAnnotation
        assertEquals(2, note.page)
        assertEquals(10f, note.notePosX)
        // The note is saved at the same page and position that came from the server: 2, 10 and 20.
        assertEquals(20f, note.notePosY)
    }
}
