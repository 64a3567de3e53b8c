package com.prirero.android.fragments

import android.content.Intent
import android.os.Looper
import app.AppDependencies
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.navdoc.DocumentNavDoc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.EventsServer
import java.io.File
import java.net.ServerSocket
import kotlin.concurrent.thread
import testsupport.ActivationScreens

/** The document screen: a document nav downloads its PDF from the server, then opens the viewer (which stops at its tamper check, before PSPDFKit's licence check). */
@RunWith(RobolectricTestRunner::class)
class DocumentNavTest {
    private val server = EventsServer(File("stubs/server/data")).start()

    @After
    fun stop() = server.stop()

    private fun start(): PrireRoActivity {
        return ActivationScreens.start(settle = false)
    }

    @Test
    fun documentNavDownloadsItsPdfAndOpensTheViewer() {
        val activity = start()
        val navDoc = DocumentNavDoc().apply { url = "${server.baseUrl}api/v1/files/expo2024/agenda.pdf"; cacheable = false }
        activity.navigator!!.navigate(R.id.to_fragment_document, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))

        val stop = runCatching {
            ActivationScreens.idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_show_pdf }
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        assertEquals(R.id.fragment_show_pdf, activity.navigator!!.currentDestination!!.id)
        // The viewer is handed the downloaded file, which holds the served PDF's bytes.
        val pdf = activity.navigator!!.currentBackStackEntry!!.arguments!!.getParcelable<android.net.Uri>("pdf_file_uri_arg")!!
        assertTrue(File("stubs/server/data/files/expo2024/agenda.pdf").readBytes().contentEquals(File(pdf.path!!).readBytes()))
        // The viewer stops at its hidden-string step (ShowPdfFragment.onCreate: tables emptied)
        assertTrue(stop!!.stackTrace.any { it.className.endsWith(".ShowPdfFragment") && it.methodName == "onCreate" })
    }

    /** The PDF's answer cut off mid-body (connection dropped): the screen tells the document could not be loaded and is left. */
    @Test
    fun aDownloadCutOffMidBodyIsReportedAndLeft() {
        val pdf = File("stubs/server/data/files/expo2024/agenda.pdf").readBytes()
        val cut = ServerSocket(0)
        thread(isDaemon = true) {
            cut.accept().use { socket ->
                socket.getInputStream().bufferedReader().let { r -> while (r.readLine().orEmpty().isNotEmpty()) Unit }
                socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/pdf\r\n" +
                    "Content-Length: ${pdf.size}\r\n\r\n").toByteArray() + pdf.copyOf(pdf.size / 2))
            }
        }
        try {
            val activity = start()
            val navDoc = DocumentNavDoc().apply { url = "http://127.0.0.1:${cut.localPort}/api/v1/files/expo2024/agenda.pdf"; cacheable = false }
            activity.navigator!!.navigate(R.id.to_fragment_document, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
            ActivationScreens.idle { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("The document could not be loaded", ShadowToast.getTextOfLatestToast())
            assertNotEquals(R.id.fragment_document, activity.navigator!!.currentDestination!!.id)
        } finally {
            cut.close()
        }
    }

    /** A script's prirero://opennav of a document nav picks the nav's screen by its type: that lookup is hidden (tables emptied). */
    @Test
    fun opennavOfADocumentStopsInTheNavTypeLookup() {
        start()
        val doc = "{\"type\":\"document_nav\",\"url\":\"${server.baseUrl}api/v1/files/expo2024/agenda.pdf\"}"
        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", "prirero://opennav?$doc"))
        val stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        assertTrue(stop!!.stackTrace.any { it.className.contains("NavDirectionsType") && it.methodName == "fromNavString" })
        assertTrue(stop.stackTrace.any { it.className.endsWith(".OpenNavFunction") && it.methodName == "loadNavDocument" })
    }
}
