package o

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** PSPDFKit's licence check stays in force: without a licence the annotation toolbar offers no tool. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PdfLicenceTest {
    @Test
    fun annotationToolbarOffersNoToolWithoutLicence() {
        val configuration = com.pspdfkit.configuration.PdfConfiguration.Builder().build()
        val viewer = com.pspdfkit.ui.PdfFragment().apply { arguments = android.os.Bundle().apply { putParcelable("PSPDFKit.Configuration", configuration) } }
        val controller = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.AnnotationCreationHandler::class.java)) { _, m, _ ->
            when (m.name) {
                "getAnnotationManager", "getFragment" -> viewer
                "getConfiguration" -> configuration
                "getActiveAnnotationTool" -> com.pspdfkit.ui.special_mode.controller.AnnotationTool.NONE
                "getActiveAnnotationToolVariant" -> com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant.read()
                else -> if (m.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as app.AnnotationCreationHandler
        val toolbar = AnnotationToolbar(RuntimeEnvironment.getApplication())
        toolbar.bindController(controller)
        assertNull(toolbar.findItemById(com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_highlight))
        assertNotNull(toolbar.findItemById(com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_undo))
    }
}
