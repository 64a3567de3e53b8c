package com.prirero.android.functions

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.Vibrator
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.appreload.AppReloadFilter
import com.prirero.android.fragments.AlertDialogFragment
import com.prirero.android.contentupdates.ContentUpdateManagerImpl
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ReloadTriggers
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.DelayedUpdateHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.ActivationServer
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ActivationScreens.screen
import testsupport.ShadowPackageVisibility
import testsupport.localNavigation

/** prirero:// functions broadcast to the main activity (behind the landing page, as PrireRoActivityTest starts it). */
@RunWith(RobolectricTestRunner::class)
class FunctionsTest {

    private fun start() = ActivationScreens.controller().also { idle() }

    private fun run(target: String) {
        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", target))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The document at [url] as the server stores it, once it is there. */
    private fun stored(url: String): String? {
        val end = System.nanoTime() / 1_000_000 + 15_000
        while (System.nanoTime() / 1_000_000 < end) {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.setRequestProperty("X-Auth-Key", "k-p100")
            if (connection.responseCode == 200) return connection.inputStream.reader().readText()
            Thread.sleep(20)
        }
        return null
    }

    private fun loading(activity: PrireRoActivity) = activity.findViewById<View>(R.id.main_loading)!!.visibility

    /**
     * The alert waits for the app lock when the lock's properties are loaded (app_lock.json, at each resume): asking whether a
     * lock code is stored reads a hidden preference key (AppLockManager.java:188), so the dialog is never shown.
     */
    @Test
    fun alertStopsAtTheAppLocksHiddenPreferenceKey() {
        start()
        val stop = runCatching { run("prirero://alert?{\"title\":\"Session moved\",\"message\":\"Now in hall B\",\"buttons\":[{\"title\":\"OK\"}]}") }
            .exceptionOrNull()!!
        assertTrue(stop.stackTrace.any { it.className == "common.AppLockManager" && it.methodName == "isAppLockPreferenceSet" })
        assertTrue(stop.stackTrace.any { it.className.endsWith(".AlertFunction") && it.methodName == "execute" })
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * Past that check, the alert's buttons (negative, neutral, positive: entries 0, 1, 2) each run their own entry's target: a link
     * opens in a browser, one Android 11+ shows the app (ShadowPackageVisibility).
     */
    @Test
    @Config(shadows = [ShadowPackageVisibility::class])
    fun alertButtonsRunTheirOwnEntrysTarget() {
        val activity = start().get()
        val browser = ComponentName("browser", "browser.View")
        shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        fun tap(button: Int, entries: Int): String? {
            AlertDialogFragment().apply {
                setButtons(listOf("later", "open", "map").take(entries).map { mapOf("title" to it, "target" to "https://example.org/$it") })
            }.show(activity.supportFragmentManager, "alert_dialog")
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(activity).nextStartedActivity?.dataString
        }
        assertEquals("https://example.org/open", tap(DialogInterface.BUTTON_NEUTRAL, 2))
        assertEquals("https://example.org/map", tap(DialogInterface.BUTTON_POSITIVE, 3))
    }

    /** Not in the front, the activity is relaunched with the nav action (UIPrireRoFunction), which it then opens. */
    @Test
    fun opennavWhileInTheBackgroundRelaunchesTheActivityWithTheNavAction() {
        val controller = start()
        controller.pause()
        // A nav of an unknown type opens the blank screen; known types are picked in a hidden lookup (NavDirectionsType.kt:96-115)
        run("""prirero://opennav?{"id":"later","type":"unknown_nav"}""")

        val relaunch = shadowOf(controller.get()).nextStartedActivity
        assertEquals(R.id.to_fragment_blank, relaunch.getIntExtra("NAV_DIRECTIONS_ID", 0))
        controller.newIntent(relaunch).resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_blank, controller.get().navigator!!.currentDestination!!.id)
    }

    @Test
    fun closeLastNavGoesBackAndRunsItsSuccessTargets() {
        val activity = start().get()
        activity.navigator!!.navigate(R.id.to_fragment_blank)
        shadowOf(Looper.getMainLooper()).idle()

        run("""prirero://closeLastNav?{"on":[{"type":"success","target":"prirero://showloadingindicator?{\"enabled\":true}"}]}""")

        assertEquals(R.id.fragment_landing, activity.navigator!!.currentDestination!!.id)
        assertEquals(View.VISIBLE, loading(activity))

        activity.navigator!!.navigate(R.id.to_fragment_blank)
        run("prirero://closefullscreennav?{}")
        assertEquals(R.id.fragment_landing, activity.navigator!!.currentDestination!!.id)
    }

    /** runscript runs its app script: actions/open-agenda runs on the device (local navigation); its openNav then stops the activity at a hidden string (OpenNavFunction.kt:50). */
    @Test
    fun runscriptRunsItsScript() {
        start()
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")) }
        localNavigation(true)
        val stop = runCatching { run("""prirero://runscript?{"path":"actions/open-agenda"}"""); idle { false } }.exceptionOrNull()
        assertTrue(stop.toString(), stop!!.stackTrace.any { it.className.endsWith("OpenNavFunction") })
    }

    /** httpreq posts a body, or puts a file's content (`@path`), to the URL with the given headers. */
    @Test
    fun httpreqSendsItsBodyOrFileToTheServer() {
        val server = ActivationServer.use()
        val url = "${server.baseUrl}api/v1/eid/expo2024/data"
        val file = File.createTempFile("note", ".json").apply { writeText("""{"text":"from file"}""") }
        start()
        run("""prirero://httpreq?{"method":"POST","url":"$url/posted","headers":{"X-Auth-Key":"k-p100"},"body":"{\"text\":\"posted\"}"}""")
        run("""prirero://httpreq?{"method":"PUT","url":"$url/put","headers":{"X-Auth-Key":"k-p100"},"body":"@${file.path}"}""")

        assertEquals("""{"text":"posted"}""", stored("$url/posted"))
        assertEquals("""{"text":"from file"}""", stored("$url/put"))
    }

    @Test
    fun shareexternalOpensTheChooserWithTheSharedText() {
        val activity = start().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // a second after any earlier launch (ActivityLaunchGuard)
        run("""prirero://shareexternal?{"params":{"title":"Share","data":[{"type":"text","content":"See you at the expo","mime_type":"text/plain"},{"type":"url","content":"https://example.org/page"}]}}""")

        // The share is prepared on the app's scope (remote files are cached first)
        var chooser: Intent? = null
        idle { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        assertEquals("See you at the expo\nhttps://example.org/page\n", chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * The calendar app opens, Android 11+ showing it to the app by its filter for new events (ShadowPackageVisibility). Robolectric
     * finds it by the resolve info: the intent's type would come from the calendar's provider, not here.
     */
    @Test
    @Config(shadows = [ShadowPackageVisibility::class])
    fun nativecalendarOpensTheCalendarsInsertScreenWithTheSession() {
        val insert = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(insert,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "calendar"; name = "calendar.Edit" } })
        val calendar = ComponentName("calendar", "calendar.Edit")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addActivityIfNotPresent(calendar)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addIntentFilterForActivity(calendar,
            IntentFilter(Intent.ACTION_INSERT, "vnd.android.cursor.dir/event").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val activity = start().get()
        run("""prirero://nativecalendar?{"title":"Keynote","location":"Hall A","start_date":1700000000,"end_date":1700003600,"is_all_day":true}""")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals("Keynote", intent.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals(1700000000000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertTrue(intent.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false))
    }

    /** Logout without account tokens to revoke: the event stays installed but no longer active, and the event list opens, also restored in a new process. */
    @Test
    fun logoutDeactivatesTheEventAndShowsTheEventList() {
        val controller = start()
        val activity = controller.get()
        val repository = AppDependencies.spanEventMapper
        runBlocking { repository.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", actCode = "EXPO24", authKey = "k-p100")) }
        run("prirero://logout")

        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_event_list }
        assertEquals(R.id.fragment_event_list, activity.navigator!!.currentDestination!!.id)
        assertNull(runBlocking { repository.db.prireRoDao().getActiveEvent() })
        assertEquals("expo2024", runBlocking { repository.db.prireRoDao().getEvent("expo2024", "p100") }!!.eid)

        // The system ends the app in the background: restored in a new process (no event in memory), the event list shows again.
        val saved = android.os.Bundle().also { controller.saveInstanceState(it); controller.pause().stop().destroy() }
        core.EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(repository, null)
        val restored = ActivationScreens.controller(saved = saved).get()
        idle()
        assertEquals(R.id.fragment_event_list, restored.navigator!!.currentDestination!!.id)
    }

    /** openexternaluri opens the URI in a Custom Tab; when the tab closes, the app's window slides back in and its animation ends with the app in its place. */
    @Test
    fun aClosedCustomTabsAppAnimationEndsWithTheAppInPlace() {
        val activity = start().get()
        run("""prirero://openexternaluri?{"uri":"https://example.org/terms"}""")
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.org/terms", tab.dataString)
        val exit = tab.getBundleExtra(CustomTabsIntent.EXTRA_EXIT_ANIMATION_BUNDLE)!!
        val appEnter = AnimationUtils.loadAnimation(activity, exit.getInt("android:activity.animEnterRes"))
        appEnter.initialize(1080, 1920, 1080, 1920)
        appEnter.startTime = 0
        val end = Transformation().also { appEnter.getTransformation(appEnter.duration, it) }
        val values = FloatArray(9).also { end.matrix.getValues(it) }
        assertEquals(0f, values[android.graphics.Matrix.MTRANS_X], 0f)
    }

    @Test
    fun vibrateVibratesForASecond() {
        start()
        run("prirero://vibrate")
        assertEquals(1000L, shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun nativeaddressbookOpensTheContactsInsertScreen() {
        val activity = start().get()
        run("""prirero://nativeaddressbook?{"fname":"Ada","lname":"Lovelace","company":"Engines Ltd","email":"ada@example.org"}""")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ContactsContract.Intents.Insert.ACTION, intent.action)
        assertEquals("Ada Lovelace", intent.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("ada@example.org", intent.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
    }

    /** flushreplications checks the event's changes now: a document stored since the last check is broadcast under its id. */
    @Test
    fun flushreplicationsBroadcastsTheDocumentsStoredSinceTheLastCheck() {
        val server = ActivationServer.use()
        start()
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", authKey = "k-p100")) }
        val changed = mutableListOf<String>()
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { changed += intent.action!! }
        }, IntentFilter("venue_map"))
        val since = ContentUpdateManagerImpl::class.java.getDeclaredField("since").apply { isAccessible = true }

        run("prirero://flushreplications")
        idle { since.getLong(AppDependencies.contentUpdateManager) >= 0 } // the first check only notes where the changes stand
        val url = "${server.baseUrl}api/v1/eid/expo2024/data/venue_map"
        run("""prirero://httpreq?{"method":"PUT","url":"$url","headers":{"X-Auth-Key":"k-p100"},"body":"{\"hall\":\"B\"}"}""")
        stored(url)
        run("prirero://flushreplications")
        idle { changed.isNotEmpty() }

        assertEquals(listOf("venue_map"), changed)
    }

    /**
     * saveattach merges its body into the server's document and puts it back; the server's reply is then read under a blank
     * key (SaveAttachFunction.java:120), so the attachment is never sent, and the failure's events, listed under a blank key
     * too (:48), are not there to run.
     */
    @Test
    fun saveattachStoresTheMergedDocumentThenStopsAtTheRepliesBlankKey() {
        val url = "${ActivationServer.use().baseUrl}api/v1/eid/expo2024/data/badge"
        start()
        run("""prirero://saveattach?{"url":"$url","headers":{"X-Auth-Key":"k-p100"},"body":{"name":"Ada"},"attach":{"name":"photo","filepath":"/nowhere.jpg"}}""")

        assertEquals("""{"name":"Ada"}""", stored(url))
        var stop: Throwable? = null
        val end = System.nanoTime() / 1_000_000 + 15_000
        while (stop == null && System.nanoTime() / 1_000_000 < end) {
            Thread.sleep(10)
            stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        }
        assertTrue(stop!!.stackTrace.any { it.className.contains("SaveAttachFunction") && it.methodName == "executeEvents" })
    }

    /** blockuser asks first; confirmed, the participant is stored as blocked and the blocked-user screen replaces the current one. */
    @Test
    fun blockuserStoresTheBlockedParticipantAndShowsTheBlockedUserScreen() {
        val activity = start().get()
        val repository = AppDependencies.spanEventMapper
        runBlocking { repository.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")) }
        activity.navigator!!.navigate(R.id.to_fragment_blank) // the participant's screen
        run("""prirero://blockuser?{"pid":"p200"}""")

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { runBlocking { repository.watchAccounts("expo2024-p100").first() }.isNotEmpty() }

        assertEquals(listOf("p200"), runBlocking { repository.watchAccounts("expo2024-p100").first() })
        assertEquals(R.id.fragment_blocked_user, activity.navigator!!.currentDestination!!.id)
        assertEquals(R.id.fragment_landing, activity.navigator!!.previousBackStackEntry!!.destination.id)

        // The screen's Unblock, once confirmed, takes the participant off the event's blocked users and goes back.
        val root = (activity.screen().requireView() as android.view.ViewGroup).getChildAt(0) as RootForTest
        val unblock = { root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { it.config.contains(SemanticsActions.OnClick) &&
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.contains("unblock", ignoreCase = true) == true } }
        idle { unblock() != null }
        unblock()!!.config[SemanticsActions.OnClick].action!!.invoke()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { runBlocking { repository.watchAccounts("expo2024-p100").first() }.isEmpty() }
        assertEquals(emptyList<String>(), runBlocking { repository.watchAccounts("expo2024-p100").first() })
        assertEquals(R.id.fragment_landing, activity.navigator!!.currentDestination!!.id)
    }

    /** In a dark contrast-mode event the blocked-user screen's title (white in a dark palette) stands on the screen's background. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun inADarkContrastEventTheBlockedUserScreensTitleShowsOnItsBackground() {
        val activity = ActivationScreens.openHome(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", authKey = "k-p1",
            theme = mapOf("appearance" to "dark", "backgroundColor3" to "#303030", "foregroundColor1" to "#F0F0F0")))
        run("""prirero://blockuser?{"pid":"p200"}""")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_blocked_user }
        val view = (activity.screen().requireView() as android.view.ViewGroup).getChildAt(0)
        val title = { (view as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "block_user.blocked_screen.title" } }
        idle { title() != null && view.width > 0 }
        val shot = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888).also { view.draw(android.graphics.Canvas(it)) }
        val bounds = title()!!.boundsInRoot
        // The background's colour at the title's corner; the title's letters more than 30 apart from it in some channel.
        val background = shot.getPixel(bounds.left.toInt(), bounds.top.toInt())
        val apart = (bounds.left.toInt() until bounds.right.toInt()).sumOf { x -> (bounds.top.toInt() until bounds.bottom.toInt()).count { y ->
            shot.getPixel(x, y).let { p -> listOf(16, 8, 0).any { Math.abs((p shr it and 0xFF) - (background shr it and 0xFF)) > 30 } } } }
        assertTrue("title $bounds: $apart pixels apart from the background's ${Integer.toHexString(background)}", apart > 0)
    }

    @Test
    fun activateeventWithACodeHidesTheLoadingIndicatorAndOpensTheSyncScreen() {
        ActivationServer.use()
        val activity = start().get()
        activity.setLoading(true)
        run("""prirero://activateevent?{"actcode":"EXPO24"}""")

        assertEquals(View.GONE, loading(activity))
        assertEquals(R.id.fragment_sync, activity.navigator!!.currentDestination!!.id)
    }

    /** A stream URL plays in the app's player (a live stream's id is read under a blank key, PictureInPictureFunction.kt:19). */
    @Test
    fun startPictureInPicturePreviewPlaysAStreamUrlInThePlayer() {
        val activity = start().get()
        run("""prirero://startPictureInPicturePreview?{"url":"https://streams.example/live/keynote.m3u8"}""")
        assertEquals(R.id.fragment_player, activity.navigator!!.currentDestination!!.id)
        assertEquals("https://streams.example/live/keynote.m3u8", activity.navigator!!.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    /** A URL the player does not take (NdkNetworkInfoDataWriter.isSupportedUrl: DASH, HLS, MP4) opens in a Custom Tab. */
    @Test
    fun startPictureInPicturePreviewOpensAnotherVideoUrlInACustomTab() {
        val activity = start().get()
        run("""prirero://startPictureInPicturePreview?{"url":"https://streams.example/replay/keynote.webm"}""")
        assertNotEquals(R.id.fragment_player, activity.navigator!!.currentDestination!!.id)
        assertEquals("https://streams.example/replay/keynote.webm", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** A live stream opens in a task of its own: its close (finishAndRemoveTask) leaves the app's task, and the app's screens, in place. */
    @Test
    fun aLiveStreamOpensInATaskOfItsOwn() {
        val activity = start().get()
        PictureInPictureFunction().launchLiveSession(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!, "ls1")
        val stream = shadowOf(activity).nextStartedActivity
        assertEquals("ls1", stream.getStringExtra("LiveStreamComposeFragment.LIVE_STREAM_ID_KEY"))
        assertEquals(ActivityInfo.DOCUMENT_LAUNCH_ALWAYS, activity.packageManager.getActivityInfo(stream.component!!, 0).documentLaunchMode)
    }

    /** postnotification reaches the screens whose reload triggers name it (AppReloadFilter), with its data. */
    @Test
    fun postnotificationReachesTheScreensThatReloadOnIt() {
        start()
        val notices = ArrayList<Map<String, ArrayList<HashMap<String, Any>>>>()
        AppDependencies.localBroadcaster.registerReceiver(object : DelayedUpdateHandler() {
            override fun onDocumentChanged(list: List<HashMap<String, Any>>) {}
            override fun onNotify() {}
            override fun onNotificationData(map: Map<String, ArrayList<HashMap<String, Any>>>) { notices += HashMap(map) }
        }, AppReloadFilter(ReloadTriggers(mapOf("in_app_notifications" to listOf("poll_open")))))

        run("""prirero://postnotification?{"name":"poll_open","data":{"poll":"7"}}""")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf(mapOf("poll_open" to listOf(hashMapOf<String, Any>("poll" to "7")))), notices)
    }

    /** A postnotification without a name is ignored; the activity goes on. */
    @Test
    fun postnotificationWithoutANameIsIgnored() {
        val activity = start().get()
        run("""prirero://postnotification?{"data":{"poll":"7"}}""")
        assertEquals(R.id.fragment_landing, activity.navigator!!.currentDestination!!.id)
    }

    @Test
    fun openappsettingsOpensTheSettingsScreen() {
        val activity = start().get()
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", authKey = "k-p100")) } // the open event's settings
        run("prirero://openappsettings")
        assertEquals(R.id.fragment_settings, activity.navigator!!.currentDestination!!.id)
    }

    @Test
    fun openeventslistOpensTheEventListWithItsParams() {
        val activity = start().get()
        run("""prirero://openeventslist?{"filter":"upcoming"}""")
        assertEquals(R.id.fragment_event_list, activity.navigator!!.currentDestination!!.id)
        assertEquals(mapOf("filter" to "upcoming"), activity.navigator!!.currentBackStackEntry!!.arguments!!.getSerializable("params"))
    }

    /** shownav reads its nav id under a blank key (ShowNavFunction.kt:13) and only goes back: above home, to the screen below home. */
    @Test
    fun shownavGoesBackPastTheHomeScreen() {
        val activity = ActivationScreens.openHome()
        run("""prirero://openeventslist?{}""")
        run("""prirero://shownav?{}""")
        assertEquals(R.id.fragment_landing, activity.navigator!!.currentDestination!!.id)
    }
}
