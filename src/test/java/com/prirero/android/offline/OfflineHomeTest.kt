package com.prirero.android.offline

import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.data.model.PrireRoEvent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import o.OfflineManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens

@RunWith(RobolectricTestRunner::class)
class OfflineHomeTest {

    /**
     * The offline home's refresh icon turns for ever (an infinite transition), which runs only while animations are on: they are off.
     * Left turning, the activity (never destroyed) asked for frames for ever in the next test's looper (NoteNavUiTest hung after this class).
     */
    private fun start(): PrireRoActivity {
        return ActivationScreens.start(settle = false).also {
            Settings.Global.putFloat(it.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        }
    }

    /**
     * A script's prirero://opennav of "offline_home" opens the offline home with CallbackHelperFactory.offlineHomeOptions, whose
     * animation ids (2130772000 = 0x7f010020) name no animation in this build (aapt v1 gives type 0x01 to attr): the transition stops.
     */
    @Test
    fun opennavOfTheOfflineHomeStopsAtItsAnimationIds() {
        val activity = start()
        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
            .putExtra("target", "prirero://opennav?{\"nav_id\":\"offline_home\"}"))
        val stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()!!
        assertEquals(R.id.fragment_offline_home, activity.navigator!!.currentDestination!!.id)
        assertTrue(stop is Resources.NotFoundException && "0x7f010020" in stop.message!!)
    }

    /**
     * The offline home shows the event's tab rows, then its menu items whose nav is offline-enabled (once the user chose to
     * use the event offline). A tap runs the row's target on the main activity; an opennav of a named nav stops there in its
     * hidden-string decode (OpenNavFunction.kt:50).
     */
    @Test
    fun theOfflineHomeShowsTheRowsAvailableOffline() {
        val activity = start()
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", authKey = "k-p100",
            allNavs = mapOf("agenda_nav" to mapOf("offline_enabled" to true), "chat_nav" to mapOf("offline_enabled" to false)),
            bottomBarItems = mapOf("items" to listOf(mapOf("type" to "tab_bar_item", "title" to "Home"))),
            menuItems = mapOf("items" to listOf(
                mapOf("type" to "item", "title" to "Agenda", "target" to listOf("prirero://opennav?{\"nav_id\":\"agenda_nav\"}")),
                mapOf("type" to "item", "title" to "Chat", "target" to listOf("prirero://opennav?{\"nav_id\":\"chat_nav\"}")))))) }
        OfflineManager.offlineMode.setEnabled(true) // the offline dialog's "use offline" (DismissOfflineAction)
        try {
            activity.navigator!!.navigate(R.id.to_fragment_offline_home)
            shadowOf(Looper.getMainLooper()).idle()

            val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
            val root = (screen.requireView() as ViewGroup).getChildAt(0) as RootForTest
            val nodes = { root.semanticsOwner.getAllSemanticsNodes(true) }
            val texts = { nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            repeat(50) { if ("Agenda" !in texts()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            assertEquals(listOf("Home", "Agenda"), texts().filter { it in listOf("Home", "Agenda", "Chat") })

            nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Agenda" }.config[SemanticsActions.OnClick].action!!.invoke()
            val stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()!!
            assertTrue(stop.stackTrace.any { it.className.endsWith(".OpenNavFunction") && it.methodName == "execute" })
        } finally {
            OfflineManager.offlineMode.setEnabled(false)
        }
    }

    /** At the largest font size (2.0) on a phone, a title too long for one line (here its untranslated key) shows whole: the title bar grows to its two lines. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp", fontScale = 2.0f)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aTitleOfTwoLinesAtTheLargestFontShowsWhole() {
        val activity = start()
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", authKey = "k-p100")) }
        activity.navigator!!.navigate(R.id.to_fragment_offline_home)
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val root = (screen.requireView() as ViewGroup).getChildAt(0) as RootForTest
        val title = root.semanticsOwner.getAllSemanticsNodes(true).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "offline.home.screen_title" }
        val layout = mutableListOf<androidx.compose.ui.text.TextLayoutResult>().also { title.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
        assertTrue("title ${title.size}, ${layout.lineCount} lines cut", layout.lineCount == 2 && !layout.didOverflowHeight)
    }
}
