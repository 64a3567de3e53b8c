package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.AppDependencies
import com.bumptech.glide.Glide
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.EventsServer
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.localNavigation

@RunWith(RobolectricTestRunner::class)
class NavBarActionTest {

    @Test
    fun navScreensActionShowsInTheToolbarAndRunsItsScript() {
        Glide.tearDown() // Glide keeps the application of an earlier test
        // The icon comes from the server stand-in's event files.
        val data = File(RuntimeEnvironment.getApplication().cacheDir, "server")
        File("stubs/server/data").copyRecursively(data)
        File(data, "files/expo2024/agenda.png").outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val server = EventsServer(data).start()
        val targets = mutableListOf<String>()
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { targets += intent.getStringExtra("target")!! }
        }, IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))
        val activity = ActivationScreens.start(settle = false)

        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"web","url":"https://example.org/",
            "navigation_bar_actions":[{"target":"actions/open-agenda","action_key":"agenda","icon_url":"${server.baseUrl}api/v1/files/expo2024/agenda.png"}]}""",
            WebViewNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_webView, bundleOf(NavFragment.ARG_NAV_DOC to doc))
        val menu = activity.findViewById<Toolbar>(R.id.main_toolbar)!!.menu
        idle { menu.size() > 0 }
        // Local scripts run for the open event whose manifest enables local navigation (set after the doc: an open event's RenderValues ends in a hidden lookup).
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")) }
        localNavigation(true)
        menu.performIdentifierAction(0, 0)
        // The activity runs the script's openNav, which stops in its hidden-string decode (OpenNavFunction.kt:50).
        val stop = runCatching { idle { targets.isNotEmpty() } }.exceptionOrNull()

        server.stop()
        assertTrue(targets.toString(), targets.single().startsWith("prirero://openNav?"))
        assertTrue(stop is StringIndexOutOfBoundsException)
    }
}
