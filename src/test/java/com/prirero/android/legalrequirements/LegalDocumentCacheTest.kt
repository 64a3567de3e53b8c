package com.prirero.android.legalrequirements

import app.AppDependencies
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ActivationServer
import java.net.ServerSocket
import java.net.URL
import kotlin.concurrent.thread

/** The app's start caches its brand's legal documents from the server stand-in, for the policy viewer offline. */
@RunWith(RobolectricTestRunner::class)
class LegalDocumentCacheTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverBeforeAppStart() {
            // @BeforeClass runs once, before any test here starts the app.
            ActivationServer.use()
        }
    }

    @Test
    fun appStartCachesTheBrandsLegalDocuments() {
        val terms = "https://www.eventapp.example/legal/terms"
        // The brand is stored before the start, so the start fetches this brand's documents.
        AppDependencies.rebrandChecker.store("prirero")
        try {
            ActivationScreens.start()
            idle { AppDependencies.cachedLegalDocumentsStoreManager.getHtmlDocument(terms).htmlData.isNotEmpty() }
            assertEquals("<h1>Terms of use</h1><p>Use the app fairly.</p>",
                AppDependencies.cachedLegalDocumentsStoreManager.getHtmlDocument(terms).htmlData.single().htmlContent)
        } finally {
            AppDependencies.rebrandChecker.store("")
        }
    }

    /** The documents' answer cut off mid-body (connection dropped) leaves no tag behind: once the network is back, the next start caches them. */
    @Test
    fun answerCutOffMidBodyIsFetchedAgainWhenTheNetworkIsBack() {
        val terms = "https://www.eventapp.example/legal/terms"
        val server = ActivationServer.use().baseUrl
        val answer = URL("${server}legal/documents/prirero/cache-all").openConnection()
        // The full body and its ETag are taken up front so the cut connection can copy them.
        val body = answer.getInputStream().use { it.readBytes() }
        // A connection that sends the stand-in's headers and half its body, then drops
        val cut = ServerSocket(0)
        thread(isDaemon = true) {
            cut.accept().use { socket ->
                socket.getInputStream().bufferedReader().let { r -> while (r.readLine().orEmpty().isNotEmpty()) Unit }
                // Content-Length promises the whole body but only half is written before the
                // socket closes. For a 200-byte body, the header says 200 and 100 bytes are sent.
                socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nETag: ${answer.getHeaderField("ETag")}\r\n" +
                    "Content-Type: application/json\r\nContent-Length: ${body.size}\r\n\r\n").toByteArray() + body.copyOf(body.size / 2))
            }
        }
        AppDependencies.rebrandChecker.store("prirero")
        try {
            System.setProperty("prirero.baseUrl", "http://127.0.0.1:${cut.localPort}/")
            ActivationScreens.start()
            // Wall-clock time lets the fetch on other threads reach the cut socket before the
            // looper is idled.
            Thread.sleep(1000)
            ActivationScreens.idle()
            ActivationServer.use()
            ActivationScreens.start()
            idle { AppDependencies.cachedLegalDocumentsStoreManager.getHtmlDocument(terms).htmlData.isNotEmpty() }
            // One entry after the retry: the cut answer left nothing behind that the second fetch
            // adds to.
            assertEquals(1, AppDependencies.cachedLegalDocumentsStoreManager.getHtmlDocument(terms).htmlData.size)
        } finally {
            cut.close()
            AppDependencies.rebrandChecker.store("")
        }
    }
}
