package o

import android.os.Looper
import com.prirero.android.pdf.loading.PDFDocument
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The PDF download: a document the app's OkHttp client cannot fetch gives no file. */
@RunWith(RobolectricTestRunner::class)
class PdfDownloadTest {
    private fun download(url: String): PdfDownloadViewModel {
        val model = PdfDownloadViewModel(PDFDocument("d1", url, "Agenda day-1", cacheable = false), dispatcher = Dispatchers.Unconfined)
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    @Test
    fun unreachableServerGivesNoFile() {
        val model = download("http://127.0.0.1:1/api/v1/files/expo2024/agenda.pdf")
        assertTrue(model.pdfFile.isInitialized)
        assertNull(model.pdfFile.value)
    }
}
