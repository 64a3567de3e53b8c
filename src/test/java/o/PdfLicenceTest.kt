package o

import android.view.View
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import org.junit.Assert.assertThrows
import org.junit.Test

/** PSPDFKit's licence check stays in force: without a licence no overlay provider can be made. */
class PdfLicenceTest {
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
