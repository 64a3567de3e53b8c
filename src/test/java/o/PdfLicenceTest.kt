package o

import android.net.Uri
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.DocumentLoadCallable
import app.DocumentSource
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** PSPDFKit's licence check stays in force: without a licence no document opens and no overlay provider can be made. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PdfLicenceTest {
    @Test
    fun documentIsRefusedWithoutLicence() {
        val pdf = File.createTempFile("doc", ".pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val load = DocumentLoadCallable(RuntimeEnvironment.getApplication(), DocumentSource(Uri.fromFile(pdf)))
        assertThrows(InvalidPSPDFKitLicenseException::class.java) { load.call() }
    }

    @Test
    fun overlayProviderIsRefusedWithoutLicence() {
        val error = assertThrows(InvalidPSPDFKitLicenseException::class.java) {
            object : OverlayViewProvider() {
                override fun createViews(): List<View> = emptyList()
            }
        }
        assert(error.message!!.contains("annotations component"))
    }
}
