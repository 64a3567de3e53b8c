/*
 * Checks what ActivationHelper.load returns. It gives the brand's config from the local server,
 * with its page types, footer and texts, or the bundled config when the request fails or the
 * brand's entry has no pages. The server base URL is a system property that the tests redirect.
 * pointBack calls ActivationServer.use after each test, so the next test starts against the usual
 * server.
 */
package com.prirero.android.activation.landingpage

import common.TranslationHelper
import o.ActivationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.EventsServer
import testsupport.ActivationServer
import java.io.File
import java.nio.file.Files

/** The landing page's activation config: the brand's config from the server stand-in, else the bundled fallback. */
@RunWith(RobolectricTestRunner::class)
class ActivationConfigTest {
    /**
     * Held so a test can build a failing path from this server's base URL.
     */
    private val server = ActivationServer.use()

    @After
    fun pointBack() {
        ActivationServer.use()
    }

    @Test
    fun brandConfigComesFromTheServerWithItsTexts() {
        val info = ActivationHelper.load()

        assertEquals(listOf("account_login", "standard", "sso"), info.pages.map { it.type })
        assertEquals("email", info.leftFooter.type)
        assertEquals("Welcome", TranslationHelper.getInstance().translate("activation.welcome_screen.welcome_title", info.i18n))
        assertEquals("Join your event", ActivationHelper.translate("activation.welcome_screen.welcome_text"))
    }

    @Test
    fun failedLoadFallsBackToTheBundledConfig() {
        // Keeps the host but points at a path the test expects to fail, so load takes the bundled
        // config.
        System.setProperty("prirero.baseUrl", server.baseUrl + "no-such-api/")

        val info = ActivationHelper.load()

        assertEquals(listOf("standard"), info.pages.map { it.type })
        assertEquals("No connection", ActivationHelper.translate("activation.welcome_screen.welcome_fail_title"))
    }

    /** A brand's config without pages ("no pages from the api", ActivationHelper.java:44) falls back too. */
    @Test
    fun aBrandConfigWithoutPagesFallsBackToTheBundledConfig() {
        val data = Files.createTempDirectory("nopages").toFile()
        // The second server gets the stub events and accounts data; only its activation file
        // differs. That file holds one brand entry with show_foss and no pages.
        listOf("events.json", "accounts.json").forEach { File("stubs/server/data", it).copyTo(File(data, it)) }
        File(data, "activation.json").writeText("""{"examplebrand": {"show_foss": true}}""")
        val noPages = EventsServer(data).start()
        try {
            System.setProperty("prirero.baseUrl", noPages.baseUrl)
            assertEquals(listOf("standard"), ActivationHelper.load().pages.map { it.type })
        } finally {
            // Stopped even when the assertion fails. The base URL still points at it until the
            // After hook restores it.
            noPages.stop()
        }
    }
}
