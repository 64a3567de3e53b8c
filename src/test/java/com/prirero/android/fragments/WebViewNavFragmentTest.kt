/*
 * Drives WebViewNavFragment inside either the app's started activity or a bare FragmentActivity,
 * and reads the web view back through Robolectric shadows: the URL and headers it loaded, the
 * clients it installed, the scripts it evaluated and whether it paused. Links the page follows go
 * through the installed WebViewClient, where prirero links become local broadcasts that carry the
 * link as "target". The same broadcast sent from outside reaches the screen and runs as a native
 * call. The file chooser test grants media permissions before the screen opens.
 */
package com.prirero.android.fragments

import android.Manifest
import testsupport.webRequest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.webkit.WebChromeClient
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.models.navdoc.WebViewNavDoc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ActivationScreens.screen

@RunWith(RobolectricTestRunner::class)
class WebViewNavFragmentTest {

    @Test
    fun loadsTheNavsUrlAndRunsItsPrireroLinksAsFunctions() {
        // The URL already has a query, so the expected load appends cbl=false with '&'. The
        // headers map comes back unchanged as the load's extra HTTP headers.
        val navDoc = ObjectMapperFactory.getMapper().readValue("""{"id":"web","url":"https://example.org/page?x=1","headers":{"X-App":"events"}}""", WebViewNavDoc::class.java)
        val activity = ActivationScreens.start()
        activity.navigator!!.navigate(R.id.to_fragment_webView, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        // Waits until the nav host's current screen is the web view fragment before its view is
        // read.
        idle { activity.screen() is WebViewNavFragment }

        val webView = (activity.screen() as WebViewNavFragment).navView!!
        assertEquals("https://example.org/page?x=1&cbl=false", shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("X-App" to "events"), shadowOf(webView).lastAdditionalHttpHeaders)
        assertTrue("the page keeps its local storage", webView.settings.domStorageEnabled)

        val targets = mutableListOf<String?>()
        // Registered only after the page has loaded, so the list collects just the broadcast sent
        // for the link below.
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { targets += intent.getStringExtra("target") }
        }, IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))
        val client = shadowOf(webView).webViewClient
        // true means the web view does not load the prirero link itself; the fragment broadcasts
        // it as a function target instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, webRequest("prirero://opennav?{\"id\":\"home\"}")))
        // The broadcast is delivered through the main looper, so the looper is idled before the
        // collected targets are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("prirero://opennav?{\"id\":\"home\"}"), targets)

        // The view model's rules: a callback link loads in the page, another page's link opens outside the app
        assertFalse(client.shouldOverrideUrlLoading(webView, webRequest("https://example.org/done?callback=1")))
        // A link to another host also returns true; it is handed to an outside activity with the
        // URL as the intent's data, as the next assert reads.
        assertTrue(client.shouldOverrideUrlLoading(webView, webRequest("http://127.0.0.1:9/next")))
        assertEquals("http://127.0.0.1:9/next", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** The nav's page scripts: a finished page runs onloadjs then didappearjs; leaving the screen runs diddisappearjs. */
    @Test
    fun aFinishedPageRunsTheNavsScriptsAndLeavingRunsItsDisappearScript() {
        val navDoc = ObjectMapperFactory.getMapper().readValue(
            """{"id":"web","url":"https://example.org/page","onloadjs":"load()","didappearjs":"shown()","diddisappearjs":"gone()"}""",
            WebViewNavDoc::class.java)
        // Added to a bare FragmentActivity, so only this fragment's own lifecycle drives the web
        // view and its scripts.
        val fragment = WebViewNavFragment().apply { arguments = Bundle().apply { putSerializable(NavFragment.ARG_NAV_DOC, navDoc) } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webView = fragment.navView!!

        // The client is called directly with the loaded URL, cbl included. The shadow keeps only
        // the last evaluated script, so this checks that didappearjs is the last one run on
        // finish.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://example.org/page?cbl=false")
        assertEquals("shown()", shadowOf(webView).lastEvaluatedJavascript)

        // commitNow removes the fragment at once, so its teardown has already run the disappear
        // script when the assert reads the last evaluated script.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertEquals("gone()", shadowOf(webView).lastEvaluatedJavascript)
    }

    /** A page (a web video call, a stream) stops while the app is in the background: the web view pauses with its screen. */
    @Test
    fun thePagePausesWithItsScreen() {
        val navDoc = ObjectMapperFactory.getMapper().readValue("""{"id":"web","url":"https://example.org/call"}""", WebViewNavDoc::class.java)
        val fragment = WebViewNavFragment().apply { arguments = Bundle().apply { putSerializable(NavFragment.ARG_NAV_DOC, navDoc) } }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webView = fragment.navView!!

        // Pausing the activity pauses its added fragment, and the web view must be paused with it.
        controller.pause()
        assertTrue(shadowOf(webView).wasOnPauseCalled())
    }

    @Test
    fun aFileInputOfThePageOpensTheFileChooserWhenPicturesAndVideosMayBeRead() {
        // from Android 13, pictures and videos are read under their own permissions (READ_EXTERNAL_STORAGE is always refused),
        // which Android grants only when the manifest declares them
        val app = RuntimeEnvironment.getApplication()
        // The permissions this app's manifest requests; orEmpty covers a package that requests
        // none and gets null.
        val declared = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        // Only media permissions the manifest declares are granted, so the test never grants
        // anything the app could not get on a device.
        shadowOf(app).grantPermissions(*arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO).filter { it in declared }.toTypedArray())
        val activity = ActivationScreens.start(settle = false)
        val navDoc = ObjectMapperFactory.getMapper().readValue("""{"id":"web","url":"https://example.org/form"}""", WebViewNavDoc::class.java)
        val fragment = WebViewNavFragment().apply { arguments = Bundle().apply { putSerializable(NavFragment.ARG_NAV_DOC, navDoc) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Built ahead of time so the started activity can be compared against this exact intent.
        val chooser = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = chooser
        }

        val webView = fragment.navView!!
        // true tells the web view that the fragment takes over the request. The callback passed
        // here is empty because the test checks the one the activity stores.
        assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, { }, params))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(chooser, shadowOf(activity).nextStartedActivityForResult.intent)
        // The activity keeps the page's callback until a chosen file comes back.
        assertTrue(activity.filePathCallback != null)
    }

    /** nativecall run on the web view screen answers the page: `activatedperson` calls its callback with the event's user. */
    @Test
    fun nativecallAnswersThePageOfTheWebViewScreen() {
        val activity = ActivationScreens.start()
        val navDoc = ObjectMapperFactory.getMapper().readValue("""{"id":"web","url":"https://example.org/page"}""", WebViewNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_webView, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        idle { activity.screen() is WebViewNavFragment }
        val webView = (activity.screen() as WebViewNavFragment).navView!!
        // Set after the screen opens; this user map is what activatedperson hands back to the
        // page.
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", authKey = "k-p100", user = mapOf("fname" to "Ada"))

        // Sent just as the page's own prirero links are, so the screen's receiver runs it as a
        // function.
        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
            .putExtra("target", """prirero://nativecall?{"name":"activatedperson"}"""))
        idle()

        // The answer reaches the page as a loaded javascript: URL that calls the named function
        // with the user map as JSON.
        assertEquals("""javascript:activatedperson({"fname":"Ada"})""", shadowOf(webView).lastLoadedUrl)
    }
}
