package o

import android.os.Looper
import com.prirero.android.pdf.loading.PDFDocument
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.EventsServer
import java.io.File

/** The PDF download: a document's url is fetched through the app's OkHttp client and saved under the document's title. */
@RunWith(RobolectricTestRunner::class)
class PdfDownloadTest {
    private val server = EventsServer(File("stubs/server/data")).start()

    @After
    fun stop() = server.stop()

    private fun download(url: String): PdfDownloadViewModel {
        val model = PdfDownloadViewModel(PDFDocument("d1", url, "Agenda day-1", cacheable = false), dispatcher = Dispatchers.Unconfined)
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    @Test
    fun documentIsDownloadedFromTheServer() {
        val file = download("${server.baseUrl}api/v1/files/expo2024/agenda.pdf").pdfFile.value!!
        assertEquals("Agenda_day_1.pdf", file.name)
        assertArrayEquals(File("stubs/server/data/files/expo2024/agenda.pdf").readBytes(), file.readBytes())
    }

    @Test
    fun unreachableServerGivesNoFile() {
        val model = download("http://127.0.0.1:1/api/v1/files/expo2024/agenda.pdf")
        assertTrue(model.pdfFile.isInitialized)
        assertNull(model.pdfFile.value)
    }
}
