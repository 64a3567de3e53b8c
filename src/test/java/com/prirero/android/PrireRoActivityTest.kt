/*
 * Robolectric tests that drive PrireRoActivity through the ActivationScreens helpers and the
 * AppDependencies singletons. Each test first writes its state: event rows through the Room DAO of
 * spanEventMapper's db, lock data or preferences. It then starts or recreates the activity, often
 * with a notification tap's Intent carrying event_id and person_id extras. idle is given a
 * condition to wait for, such as a destination, the stored active event or a log line, and the
 * test then asserts on the navigator, the repository's event, logs or received broadcasts.
 * Singletons carry state across the steps of a test, and some tests reset private fields by
 * reflection so the next run starts clean.
 */
package com.prirero.android

import android.content.Intent
import android.os.Looper
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import com.prirero.android.lock.data.LockProperties
import common.AppLockManager
import o.LockControllerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class PrireRoActivityTest {

    /** The landing page (its tamper check throws) and screens of other parts not in the build yet (the event home) stand in. */
    private fun start(tap: Intent? = null, settle: Boolean = true) = ActivationScreens.start(tap, unbuilt = true, settle = settle)

    /**
     * The tapped event's row has no activeEvent flag, yet the tap alone opens it: the home shows
     * and the repository's event becomes expo2024.
     */
    @Test
    fun tappedNotificationOpensItsInstalledEventAtItsHome() {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")
        // The row is written to completion before the activity starts, so the lookup by the tap's
        // event_id and person_id can find it.
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event) }
        val tap = Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
            .putExtra("event_id", "expo2024").putExtra("person_id", "p100")

        // With settle = false the test does its own waiting, on the home destination.
        val activity = start(tap, settle = false)
        idle { activity.navigator?.currentDestination?.id == R.id.fragment_home }
        assertEquals(R.id.fragment_home, activity.navigator?.currentDestination?.id)
        assertEquals("expo2024", AppDependencies.spanEventMapper.event.eid)
        // The open event's local notifications are scheduled: its script's URL is hidden (AppScriptsExecutor.scriptUrl).
        val scheduled = { ShadowLog.getLogs().any { "NotificationScheduler" in it.msg && "scriptUrl" in it.msg } }
        // The same lambda is idle's condition and the assertion, so the logs are read again after
        // waiting rather than from an earlier snapshot.
        idle(scheduled)
        assertTrue(scheduled())
    }

    /**
     * Storage already marks "other" active while the tap names expo2024; counting home fragments
     * shows that only one home is built, not one per event.
     */
    @Test
    fun tappedNotificationOfAnotherEventOpensOnlyThatEvent() {
        val dao = AppDependencies.spanEventMapper.db.prireRoDao()
        runBlocking {
            dao.insertEvent(PrireRoEvent(eid = "other", pid = "p1", appEIDPID = "other-p1", activeEvent = true))
            dao.insertEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        }
        val tap = Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
            .putExtra("event_id", "expo2024").putExtra("person_id", "p100")
        var homesMade = 0
        // The hook is given fragment class names; it counts those ending in .BlocksNavFragment and
        // returns null.
        val activity = ActivationScreens.start(tap, { name -> if (name.endsWith(".BlocksNavFragment")) homesMade++; null }, unbuilt = true)
        // The DAO is read on every check, so the wait ends only once the stored active event has
        // switched to the tapped one and the home is shown.
        idle { runBlocking { dao.getActiveEvent()?.eid } == "expo2024" && activity.navigator?.currentDestination?.id == R.id.fragment_home }
        assertEquals("expo2024", AppDependencies.spanEventMapper.event.eid)
        // The active event's home, opened as well, would be replaced by the notified one's (or replace it): one home made, whichever read ends last.
        assertEquals(1, homesMade)
    }

    /** One event open, another's notification tapped: that event opens with its own texts (its lock's title), not the first one's. */
    @Test
    fun eventOpenedAfterAnotherShowsItsOwnTexts() {
        // A PIN lock whose title is the key lock.title, looked up in each event's i18n: fair maps
        // it to "Fair lock", expo2024 to "Expo lock".
        val lock = mapOf("event_lock" to mapOf("enabled" to true, "lock_type" to "pin", "title" to "lock.title", "subtitle" to "",
            "min_length" to 4, "max_failed_attempts" to 3, "expiration_time" to 0, "fingerprint" to false))
        val fair = PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", eventSettings = lock, i18n = mapOf("lock.title" to "Fair lock"))
        // Order matters: fair is made the repository's event before its lock data is written, then
        // expo2024's home is opened, so expo2024's texts are the last shown before fair's tap.
        AppDependencies.spanEventMapper.event = fair
        o.EventLockManager.writeLockData(o.LockUserData("1234"))
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(fair) }
        ActivationScreens.openHome(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100", i18n = mapOf("lock.title" to "Expo lock")))

        val activity = start(Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
            .putExtra("event_id", "fair").putExtra("person_id", "p1"), settle = false)
        // Null until event_lock_fragment and its view exist; once the title appears it must be
        // fair's text, not "Expo lock".
        val title = { activity.supportFragmentManager.findFragmentByTag("event_lock_fragment")?.view?.findViewById<android.widget.TextView>(R.id.lock_title)?.text?.toString() }
        idle { title() != null }
        assertEquals("Fair lock", title())
    }

    /** One event open with its theme, another without one opened (its notification tapped): its home shows none of the first event's colours. */
    @Test
    fun eventOpenedAfterAThemedOneShowsNoneOfItsTheme() {
        // A red background under default.view; only fair has a theme, expo2024 has none.
        val red = mapOf("default" to mapOf("view" to mapOf("background_color" to "#ff0000")))
        ActivationScreens.openHome(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", authKey = "k-p1", theme = red))
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")) }

        val activity = start(Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
            .putExtra("event_id", "expo2024").putExtra("person_id", "p100"), settle = false)
        val home = { activity.findViewById<android.view.View>(R.id.scroller) }
        // Both parts are needed: the repository must have switched to expo2024 and its home's
        // scroller must exist, or the check could read the fair home's view.
        idle { AppDependencies.spanEventMapper.event.eid == "expo2024" && home() != null }
        // The first event's red (a drawable of its states) is not drawn: with no theme the home is left transparent (Themer.applyBackgroundTo).
        assertEquals(android.graphics.Color.TRANSPARENT, (home()!!.background as? android.graphics.drawable.ColorDrawable)?.color)
    }

    /** A notification of another event tapped while one is open: that event's home replaces the open event's screens; Back goes to the screen below them. */
    @Test
    fun eventOpenedOverAnotherLeavesNoneOfItsScreensBehind() {
        val dao = AppDependencies.spanEventMapper.db.prireRoDao()
        // Two installed events, neither marked active, each with an authKey of the form k-<pid>.
        runBlocking { listOf("fair" to "p1", "expo2024" to "p100").forEach { (e, p) -> dao.insertEvent(PrireRoEvent(eid = e, pid = p, appEIDPID = "$e-$p", authKey = "k-$p")) } }
        val tap = { eid: String, pid: String -> Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java).putExtra("event_id", eid).putExtra("person_id", pid) }
        // The controller keeps the same activity reachable, so newIntent delivers the second tap
        // to it as a running app would receive it.
        val controller = ActivationScreens.controller(tap("expo2024", "p100"), unbuilt = true)
        idle { runBlocking { dao.getActiveEvent()?.eid } == "expo2024" && controller.get().navigator?.currentDestination?.id == R.id.fragment_home }
        // Kept to compare by identity: both homes are fragment_home, so only a different entry
        // object shows that fair's home replaced expo2024's.
        val expoHome = controller.get().navigator!!.currentBackStackEntry
        controller.newIntent(tap("fair", "p1"))
        // Its home, opened after the active event is stored (PrireRoActivity.openEvent), replaces the open one's.
        idle { runBlocking { dao.getActiveEvent()?.eid } == "fair" && controller.get().navigator!!.currentBackStackEntry !== expoHome }
        idle()
        // Back must land on the landing page; if expo2024's home were still under fair's, Back
        // would show it instead.
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.fragment_landing, controller.get().navigator!!.currentDestination!!.id)
    }

    /** An event removed from the event list leaves its notification shown; tapped to start the app, it names no event: the active one opens as at any start. */
    @Test
    fun notificationOfARemovedEventStartsTheAppOnTheActiveEvent() {
        val removed = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100")
        runBlocking {
            AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", activeEvent = true))
            AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(removed)
            // expo2024 is removed while its row was inserted just before, leaving fair as the only
            // active row when the stale tap arrives.
            AppDependencies.spanEventMapper.removeEvent(removed)
        }
        val activity = start(Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
            .putExtra("event_id", "expo2024").putExtra("person_id", "p100"), settle = false)
        idle { activity.navigator?.currentDestination?.id == R.id.fragment_home }
        // fair, the row still marked active, is opened; the tap's expo2024 no longer exists.
        assertEquals("fair", AppDependencies.spanEventMapper.prireRoEvent?.eid)
    }

    @Test
    fun tornDownEventShowsTheEventListOrWithNoEventLeftTheLandingPage() {
        val activity = start()
        // One Intent serves both sends; the second putExtra overwrites TO_LANDING with true.
        val teardown = Intent("SyncActivationUseCase.INTENT_TEARDOWN_EVENT")
        AppDependencies.localBroadcaster.sendBroadcast(teardown.putExtra("SyncActivationUseCase.INTENT_TEARDOWN_EVENT_TO_LANDING", false))
        // The main looper is drained so the activity has acted on the broadcast before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_event_list, activity.navigator?.currentDestination?.id)
        AppDependencies.localBroadcaster.sendBroadcast(teardown.putExtra("SyncActivationUseCase.INTENT_TEARDOWN_EVENT_TO_LANDING", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_landing, activity.navigator?.currentDestination?.id)
    }

    /** Recreated (a rotation), the activity shows the screen it showed and navigates on from it. */
    @Test
    fun recreatedActivityKeepsItsScreenAndNavigatesOn() {
        val controller = ActivationScreens.controller(unbuilt = true)
        val teardown = Intent("SyncActivationUseCase.INTENT_TEARDOWN_EVENT")
        AppDependencies.localBroadcaster.sendBroadcast(teardown)
        // With no TO_LANDING extra the wait expects the event list.
        idle { controller.get().navigator?.currentDestination?.id == R.id.fragment_event_list }
        // recreate() acts like a rotation and returns a new activity instance; later checks use
        // that one.
        val activity = controller.recreate().get()
        idle()
        assertEquals(R.id.fragment_event_list, activity.navigator?.currentDestination?.id)
        // A second teardown after recreation must still navigate: the event list shows with
        // nothing below it, so no second copy was stacked and the earlier screen is gone.
        AppDependencies.localBroadcaster.sendBroadcast(teardown)
        idle()
        assertEquals(R.id.fragment_event_list, activity.navigator?.currentDestination?.id)
        assertEquals(null, activity.navigator?.previousBackStackEntry)
    }

    /** The app started by a notification's tap, restored in a new process (started with that tap again): its URLs' functions do not run twice. */
    @Test
    fun notificationThatStartedTheAppIsNotActedOnAgainInANewProcess() {
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")) }
        val run = mutableListOf<String?>()
        // Collects the target extra of each EXECUTE_PRIRERO_FUNCTION broadcast sent while the test
        // runs.
        AppDependencies.localBroadcaster.registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(context: android.content.Context, intent: Intent) { run.add(intent.getStringExtra("target")) }
        }, android.content.IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))
        val tap = Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java).putExtra("event_id", "expo2024")
            .putExtra("person_id", "p100").putStringArrayListExtra("notification_urls", arrayListOf("prirero://nothing"))
        val first = ActivationScreens.controller(tap, unbuilt = true)
        idle { run.isNotEmpty() }
        // The instance state is saved as the system does before killing a process, then the first
        // activity is destroyed.
        val saved = android.os.Bundle().also { first.saveInstanceState(it); first.pause().stop().destroy() }
        // The repository's private event field is cleared by reflection, so the second start finds
        // no event set, as in a fresh process.
        core.EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(AppDependencies.spanEventMapper, null)

        // Same tap plus the saved Bundle, like a task restored in a new process.
        val second = ActivationScreens.controller(tap, unbuilt = true, saved = saved)
        idle { AppDependencies.spanEventMapper.isEventSet && second.get().navigator?.currentDestination?.id == R.id.fragment_home }
        idle()
        assertEquals("expo2024", AppDependencies.spanEventMapper.event.eid)
        // Exactly one entry: the URL's function ran for the first start only.
        assertEquals(listOf("prirero://nothing"), run)
    }

    @Test
    fun enabledAppLockStopsAtItsHiddenPreferenceKeyAsTheAppComesToTheFront() {
        // Both private properties fields are opened by reflection: the controller's cached
        // properties get an enabled PIN lock here, and the finally block clears them and
        // AppLockManager's stored copy so later tests see no lock.
        val cached = LockControllerImpl::class.java.getDeclaredField("properties").apply { isAccessible = true }
        val stored = AppLockManager::class.java.getDeclaredField("properties").apply { isAccessible = true }
        cached.set(AppDependencies.lockController(), LockProperties(mapOf("enabled" to true, "lock_type" to "pin", "title" to "t",
            "subtitle" to "s", "min_length" to 4, "max_failed_attempts" to 3, "expiration_time" to 0, "fingerprint" to false)))
        try {
            // start() is expected to throw; if nothing is thrown, stop!! fails the test, otherwise
            // its stack trace must pass through AppLockManager.isAppLockPreferenceSet.
            val stop = runCatching { start() }.exceptionOrNull()
            assertTrue(stop!!.stackTrace.any { it.className == "common.AppLockManager" && it.methodName == "isAppLockPreferenceSet" })
        } finally {
            cached.set(AppDependencies.lockController(), null)
            stored.set(AppLockManager.getInstance(), null)
        }
    }
}
