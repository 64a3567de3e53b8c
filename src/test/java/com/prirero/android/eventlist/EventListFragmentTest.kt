/*
 * Exercises the event list screen under Robolectric. Events and accounts are written through
 * AppDependencies.spanEventMapper or its DAO. The list is shown through the activity's navigator
 * or, via showList, in a bare AppCompatActivity. The tests then poll with ActivationScreens.idle
 * until row texts, dialogs or stored rows reach the expected state. Rows are inspected through
 * texts, which flattens every TextView under a view. Several tests use ActivationServer for
 * account invitation loads and read dialogs through ShadowDialog.
 */
package com.prirero.android.eventlist

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.EventListViewModel.EventTimeStatus
import com.prirero.android.eventlist.view.EventListFilterLayout
import com.prirero.android.models.Invitation
import common.EventRowMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.prirero.android.domain.db.dto.DBAccount
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testsupport.ActivationScreens
import testsupport.ActivationServer
import testsupport.inAnotherDeviceZone

@RunWith(RobolectricTestRunner::class)
class EventListFragmentTest {

    /**
     * A depth-first walk that returns TextView texts in child order. A ViewGroup contributes its
     * children's texts and any other view contributes nothing, so a list with two rows yields both
     * titles plus every other label in those rows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun storedEventsAreListedExceptTheActiveOne() {
        val activity = ActivationScreens.start()
        val repository = AppDependencies.spanEventMapper
        runBlocking {
            // Two events, the second marked activeEvent; only the first should be listed.
            repository.persistEvent(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", actCode = "FAIR",
                    eventDescription = mapOf("title" to "Spring Fair")))
            repository.persistEvent(PrireRoEvent(eid = "expo", pid = "p2", appEIDPID = "expo-p2", actCode = "EXPO",
                    eventDescription = mapOf("title" to "Expo Now"), activeEvent = true))
        }
        activity.navigator!!.navigate(EventListFragment.navDirection())
        // Waits until the list exists and shows the fair's title, because the rows arrive after
        // navigation.
        ActivationScreens.idle { activity.findViewById<View>(R.id.events_list)?.let { "Spring Fair" in texts(it) } == true }
        val list: View = activity.findViewById<View>(R.id.events_list)!!
        assertTrue(texts(list).contains("Spring Fair"))
        // The active event's title is left out of the list.
        assertFalse(texts(list).contains("Expo Now"))
    }

    /** A row shows its event's dates (the row's label) under its title, as days in the event's time zone. */
    @Test
    fun anEventsRowShowsItsDates() {
        runBlocking {
            // In New York (UTC-5), the start 2020-01-01T02:00Z falls at 21:00 on Dec 31, 2019, and
            // the end 2020-01-02T18:00Z at 13:00 on Jan 2. So the row reads Dec 31, 2019 - Jan 02,
            // 2020, not Jan 01.
            AppDependencies.spanEventMapper.persistEvent(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", timeZoneName = "America/New_York",
                    eventDescription = mapOf("title" to "Spring Fair", "start_date" to "2020-01-01T02:00:00Z", "end_date" to "2020-01-02T18:00:00Z")))
        }
        val list: View = showList().requireView().findViewById<View>(R.id.events_list)!!
        ActivationScreens.idle { "Spring Fair" in texts(list) }
        assertEquals("Dec 31, 2019 - Jan 02, 2020", list.findViewById<TextView>(R.id.eventDates)!!.text.toString())
    }

    /** A title given per language shows in the device's language, as the accounts dialog names the event. */
    @Test
    fun anEventsRowShowsItsTitleInTheDevicesLanguage() {
        runBlocking {
            AppDependencies.spanEventMapper.persistEvent(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1",
                    eventDescription = mapOf("title" to mapOf("de" to "Frühlingsmesse", "en" to "Spring Fair"))))
        }
        val list: View = showList().requireView().findViewById<View>(R.id.events_list)!!
        ActivationScreens.idle { list.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        // With titles under de and en, the en one is shown, matching Robolectric's default English
        // locale.
        assertEquals("Spring Fair", list.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    /** An event without a time zone of its own shows its days in the device's zone, also after the zone changed while the app ran. */
    @Test
    fun anEventsDatesFollowTheDevicesZoneChangedWhileTheAppRuns() = inAnotherDeviceZone { zone ->
        runBlocking {
            // No timeZoneName is set here, so the dates fall back to the device zone set by
            // inAnotherDeviceZone.
            AppDependencies.spanEventMapper.persistEvent(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1",
                    eventDescription = mapOf("title" to "Spring Fair", "start_date" to "2020-01-01T02:00:00Z", "end_date" to "2020-01-02T18:00:00Z")))
        }
        val list: View = showList().requireView().findViewById<View>(R.id.events_list)!!
        ActivationScreens.idle { "Spring Fair" in texts(list) }
        // Formats the expected days in that zone with the same MMM dd, yyyy pattern.
        val days = SimpleDateFormat("MMM dd, yyyy", Locale.US).apply { timeZone = zone }
        // 1577844000000 and 1577988000000 are the epoch milliseconds of 2020-01-01T02:00Z and
        // 2020-01-02T18:00Z, the dates stored above.
        assertEquals("${days.format(Date(1577844000000L))} - ${days.format(Date(1577988000000L))}",
                list.findViewById<TextView>(R.id.eventDates)!!.text.toString())
    }

    @Test
    fun longPressedEventIsRemovedAfterConfirming() {
        val repository = AppDependencies.spanEventMapper
        runBlocking {
            repository.persistEvent(PrireRoEvent(eid = "gone", pid = "p3", appEIDPID = "gone-p3", actCode = "GONE",
                    eventDescription = mapOf("title" to "Old Fair")))
        }
        val fragment = showList()
        val list = fragment.requireView().findViewById<ViewGroup>(R.id.events_list)!!
        ActivationScreens.idle { "Old Fair" in texts(list) }
        // Picks the row by its title, since the order of rows is not asserted.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Old Fair" in texts(it) }
        // A long press opens the confirmation dialog, and its positive button confirms the
        // removal.
        row.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Removal finishes later than the click, so the test polls the DAO until getEvent returns
        // null.
        ActivationScreens.idle { runBlocking { repository.db.prireRoDao().getEvent("gone", "p3") } == null }
        assertEquals(null, runBlocking { repository.db.prireRoDao().getEvent("gone", "p3") })
        // after the removal the toolbar's up arrow is cleared
        ActivationScreens.idle()
        // Masks the display options with DISPLAY_HOME_AS_UP: 0 means the up arrow turned on by
        // showList was cleared.
        assertEquals(0, (fragment.requireActivity() as AppCompatActivity).supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
    }

    /** Recreated (a rotation) while it asks, the removal question shows again and still removes the event. */
    @Test
    fun removalQuestionOutlivesARotation() {
        val repository = AppDependencies.spanEventMapper
        runBlocking { repository.persistEvent(PrireRoEvent(eid = "gone", pid = "p5", appEIDPID = "gone-p5", eventDescription = mapOf("title" to "Old Fair"))) }
        // A controller is kept so the activity can be recreated while the question is open.
        val controller = ActivationScreens.controller()
        controller.get().navigator!!.navigate(EventListFragment.navDirection())
        val list = { controller.get().findViewById<ViewGroup>(R.id.events_list) }
        ActivationScreens.idle { list()?.let { "Old Fair" in texts(it) } == true }
        (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { "Old Fair" in texts(it) }.performLongClick()
        // The activity is recreated with the question up; the dialog found afterwards is the one
        // the new instance shows.
        controller.recreate()
        ActivationScreens.idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ActivationScreens.idle { runBlocking { repository.db.prireRoDao().getEvent("gone", "p5") } == null }
        assertEquals(null, runBlocking { repository.db.prireRoDao().getEvent("gone", "p5") })
    }

    /** The accounts dialog's removal question (on the activity, not the list) outlives a rotation too and removes the event. */
    @Test
    fun accountsDialogsRemovalQuestionOutlivesARotation() {
        val repository = AppDependencies.spanEventMapper
        runBlocking { repository.persistEvent(PrireRoEvent(eid = "gone", pid = "p6", appEIDPID = "gone-p6", eventDescription = mapOf("title" to "Old Fair"))) }
        val controller = ActivationScreens.controller()
        controller.get().navigator!!.navigate(EventListFragment.navDirection())
        ActivationScreens.idle()
        // Here the removal question comes from the accounts dialog's trash button on an event
        // entry.
        controller.get().findViewById<View>(R.id.accountsButton)!!.performClick()
        val accounts = ShadowDialog.getLatestDialog()
        ActivationScreens.idle { "Old Fair" in texts(accounts.window!!.decorView) }
        // event_content holds the event entry, unlike content, which the account tests use below.
        accounts.findViewById<View>(R.id.event_content)!!.findViewById<View>(R.id.trash)!!.performClick()
        controller.recreate()
        ActivationScreens.idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ActivationScreens.idle { runBlocking { repository.db.prireRoDao().getEvent("gone", "p6") } == null }
        assertEquals(null, runBlocking { repository.db.prireRoDao().getEvent("gone", "p6") })
    }

    @Test
    fun accountsDialogRemovesAnAccountAfterConfirming() {
        val repository = AppDependencies.spanEventMapper
        // Stores an e-mail account with a token, so the accounts dialog lists it by its id.
        runBlocking { repository.saveAccount(DBAccount("acc-1", DBAccount.Type.Email, identifier = "ada@example.com", token = "t-1")) }
        val fragment = showList()
        fragment.requireView().findViewById<View>(R.id.accountsButton)!!.performClick()
        val accounts = ShadowDialog.getLatestDialog()
        ActivationScreens.idle { "acc-1" in texts(accounts.window!!.decorView) }
        accounts.findViewById<View>(R.id.content)!!.findViewById<View>(R.id.trash)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Reads the first value of the accounts Flow and waits until acc-1 is missing from it.
        ActivationScreens.idle { runBlocking { repository.db.prireRoDao().observeAccounts().first() }.none { it.id == "acc-1" } }
        assertFalse(runBlocking { repository.db.prireRoDao().observeAccounts().first() }.any { it.id == "acc-1" })
    }

    /** Back from the list returns to the screen before it while an event is open; without one it leaves the app. */
    @Test
    fun backLeavesTheAppOnlyWithoutAnOpenEvent() {
        val activity = ActivationScreens.start()
        val back = {
            activity.navigator!!.navigate(EventListFragment.navDirection())
            ActivationScreens.idle()
            activity.onBackPressedDispatcher.onBackPressed()
        }
        val open = PrireRoEvent(eid = "open", pid = "p4", appEIDPID = "open-p4", activeEvent = true)
        runBlocking { AppDependencies.spanEventMapper.persistEvent(open) }
        back()
        // With an active event, back goes to the landing screen and the activity stays open.
        ActivationScreens.idle { activity.navigator!!.currentDestination!!.id != R.id.fragment_event_list }
        assertEquals(R.id.fragment_landing, activity.navigator!!.currentDestination!!.id)
        assertFalse(activity.isFinishing)

        // Removing the open event makes the next back finish the activity.
        runBlocking { AppDependencies.spanEventMapper.removeEvent(open) }
        back()
        ActivationScreens.idle { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rowsGetTheTimeStatusTheFiltersUse() {
        // stage "testing" gives TESTING, and dates wholly in early 2020 give PAST. An invitation
        // row carries no dates and gives UNKNOWN.
        val testing = EventRowMapper.fromEvent(PrireRoEvent(eid = "t", appEIDPID = "t-1", stage = "testing"))
        val past = EventRowMapper.fromEvent(PrireRoEvent(eid = "p", appEIDPID = "p-1", eventDescription =
                mapOf("start_date" to "2020-01-01T09:00:00Z", "end_date" to "2020-01-02T18:00:00Z")))
        val invitation = EventRowMapper.fromInvitation(Invitation("e", "p", "CODE"))
        assertEquals(EventTimeStatus.TESTING, testing.timeStatus())
        assertEquals(EventTimeStatus.PAST, past.timeStatus())
        assertEquals(EventTimeStatus.UNKNOWN, invitation.timeStatus())
    }

    /** Back to the list from an event opened over it (a notification's tap), its filters show All again: so do its rows. */
    @Test
    fun listComingBackShowsTheRowsOfTheFilterItShows() {
        val dao = AppDependencies.spanEventMapper.db.prireRoDao()
        // Inserted through the DAO directly: a dated past event, an undated one, and the "fair"
        // event that the intent opens later.
        runBlocking {
            dao.insertEvent(PrireRoEvent(eid = "old", pid = "p6", appEIDPID = "old-p6", eventDescription = mapOf("title" to "Old Fair",
                    "start_date" to "2020-01-01T09:00:00Z", "end_date" to "2020-01-02T18:00:00Z")))
            dao.insertEvent(PrireRoEvent(eid = "new", pid = "p7", appEIDPID = "new-p7", eventDescription = mapOf("title" to "New Fair")))
            dao.insertEvent(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1"))
        }
        val controller = ActivationScreens.controller(unbuilt = true)
        controller.get().navigator!!.navigate(EventListFragment.navDirection())
        val list = { controller.get().findViewById<ViewGroup>(R.id.events_list) }
        ActivationScreens.idle { list()?.let { "New Fair" in texts(it) } == true }
        // Selecting the PAST filter drops the undated New Fair from the list.
        controller.get().findViewById<View>(R.id.filters_list)!!.findViewWithTag<View>(EventListFilterLayout.FilterType.PAST).performClick()
        ActivationScreens.idle { list()?.let { "New Fair" !in texts(it) } == true }
        // A new intent naming event fair and person p1 opens the home screen over the list, as a
        // notification tap would.
        controller.newIntent(Intent(RuntimeEnvironment.getApplication(), com.prirero.android.PrireRoActivity::class.java)
                .putExtra("event_id", "fair").putExtra("person_id", "p1"))
        ActivationScreens.idle { controller.get().navigator!!.currentDestination!!.id == R.id.fragment_home }
        // Back returns to the list, which must reset to ALL and show both fairs again.
        controller.get().onBackPressedDispatcher.onBackPressed()
        ActivationScreens.idle { list()?.let { "New Fair" in texts(it) } == true }

        val filters = controller.get().findViewById<View>(R.id.filters_list)!!
        assertTrue(filters.findViewWithTag<View>(EventListFilterLayout.FilterType.ALL).isSelected)
        // Keeps only texts ending in "Fair" and sorts them, so other labels and the row order
        // don't matter.
        assertEquals(listOf("New Fair", "Old Fair"), texts(list()!!).filter { it.endsWith("Fair") }.sorted())
    }

    /** A stored account's invitations that fail to load (their URL is a hidden lookup, `FetchWithInvitationToken.kt:16-20`) show the list's error. */
    @Test
    fun anAccountsFailedInvitationsShowTheListsError() {
        val repository = AppDependencies.spanEventMapper
        runBlocking { repository.saveAccount(DBAccount("acc-2", DBAccount.Type.Email, identifier = "bo@example.com", token = "t-2")) }
        val fragment = showList()
        // Waits for the error dialog shown after the account's invitation load fails.
        ActivationScreens.idle { ShadowDialog.getLatestDialog() != null }
        val error = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Removes the stored account again before the assertion.
        runBlocking { repository.db.prireRoDao().deleteAccount(DBAccount("acc-2", DBAccount.Type.Email)) }
        // The message ends with the error code in brackets, here 1703.
        assertTrue(error.findViewById<TextView>(android.R.id.message)!!.text.endsWith("[1703]"))
    }

    /** Two accounts whose invitations fail in one load each show their error: the refused one's (removed, 1700) is not replaced by the next's. */
    @Test
    fun eachAccountsFailedInvitationsShowTheirOwnError() {
        ActivationServer.use()
        val repository = AppDependencies.spanEventMapper
        // The two third-party accounts differ in endpoint and member_id; this one is kept in a
        // variable so it can be deleted after the check.
        val other = DBAccount("bo@example.com", DBAccount.Type.ThirdPartyClient, "prirero", "third-party/prirero/gone", mapOf("member_id" to "M-1843"))
        runBlocking {
            repository.saveAccount(DBAccount("ada@example.com", DBAccount.Type.ThirdPartyClient, "prirero", "third-party/prirero", mapOf("member_id" to "M-0000")))
            repository.saveAccount(other)
        }
        showList()
        // Both loads end (the second's error logged last) before the main thread runs.
        val end = System.nanoTime() + 15_000_000_000
        // Sleeps on the test thread in 10 ms steps, for up to 15 seconds, until the not-found log
        // line appears, since the loads run off the main thread.
        while (ShadowLog.getLogs().none { "{\"error\":\"not found\"}" in it.msg.orEmpty() } && System.nanoTime() < end) Thread.sleep(10)
        // Then drains the main thread until at least two dialogs have been shown.
        ActivationScreens.idle { ShadowDialog.getShownDialogs().size >= 2 }
        // takeLast(6) keeps the bracketed code, for example "[1700]".
        val codes = ShadowDialog.getShownDialogs().map { it.findViewById<TextView>(android.R.id.message)!!.text.takeLast(6).toString() }
        runBlocking { repository.deleteAccount(other) }
        // The first two dialogs must carry these two codes in this order, so the second error did
        // not replace the first.
        assertEquals(listOf("[1700]", "[1703]"), codes.take(2))
    }

    /**
     * A third-party account's invitations, asked again of its login page's endpoint with the fields it logged in with, are listed;
     * an invitation's row (EventRowsAdapter) shows its not-installed mark: drawn apart from the row's background.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anInvitationsRowShowsItsNotInstalledMark() {
        ActivationServer.use()
        // A third-party account with a member_id; its invitations come from ActivationServer and
        // are listed.
        runBlocking { AppDependencies.spanEventMapper.saveAccount(DBAccount("ada@example.com", DBAccount.Type.ThirdPartyClient, "prirero",
            "third-party/prirero", mapOf("member_id" to "M-1843"))) }
        val list: View = showList().requireView().findViewById<View>(R.id.events_list)!!
        // Waits for the invitation row and for its overlay to be shown.
        ActivationScreens.idle { "expo2024" in texts(list) && list.findViewById<View>(R.id.notInstalledOverlay)!!.isShown }
        assertTrue(texts(list).contains("expo2024"))
        val mark = list.findViewById<View>(R.id.notInstalledOverlay)!!
        val root = mark.rootView
        // Draws the whole window into an ARGB bitmap; the NATIVE graphics mode on this test gives
        // real pixels.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val at = IntArray(2).also { mark.getLocationInWindow(it) }
        // The pixel just left of the mark stands for the row's background colour.
        val background = shot.getPixel(at[0] - 1, at[1])
        // Index it maps to column it % width and row it / width, so with width 10, index 23 is
        // column 3, row 2. The count is of pixels inside the mark that differ from the background.
        val drawn = (0 until mark.width * mark.height).count { shot.getPixel(at[0] + it % mark.width, at[1] + it / mark.width) != background }
        assertTrue("${mark.width}x${mark.height} mark, $drawn pixels apart from the row's background", drawn > 0)
    }

    /** An account removed just before the list closes (the user leaves at once) still takes along the events its invitations brought. */
    @Test
    fun anAccountRemovedAsTheListClosesStillTakesItsEventsAlong() {
        ActivationServer.use()
        val repository = AppDependencies.spanEventMapper
        runBlocking {
            repository.saveAccount(DBAccount("ada@example.com", DBAccount.Type.ThirdPartyClient, "prirero", "third-party/prirero", mapOf("member_id" to "M-1843")))
            repository.persistEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100"))
        }
        // A bare activity outside the app's navigator hosts the fragment, so finishing it closes
        // the list directly.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = EventListFragment().apply { arguments = Bundle() }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<View>(R.id.accountsButton)!!.performClick()
        val accounts = ShadowDialog.getLatestDialog()
        ActivationScreens.idle { "ada@example.com" in texts(accounts.window!!.decorView) }
        // Taps trash on the account entry, and the next line confirms.
        accounts.findViewById<View>(R.id.content)!!.findViewById<View>(R.id.trash)!!.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Finishing and destroying right after the confirmation checks that the removal still
        // completes once the screen is gone.
        controller.get().finish()
        controller.pause().stop().destroy()
        // The event that came with the account's invitations must be deleted with the account.
        ActivationScreens.idle { runBlocking { repository.db.prireRoDao().getEvent("expo2024", "p100") } == null }
        assertEquals(null, runBlocking { repository.db.prireRoDao().getEvent("expo2024", "p100") })
    }

    /** The event list shown on its own, with no arguments, under a toolbar that shows the up arrow. */
    private fun showList() = EventListFragment().apply { arguments = Bundle() }.also { fragment ->
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply {
            // A Toolbar becomes the action bar so that the up arrow can be turned on here and
            // checked after a removal.
            setSupportActionBar(Toolbar(this))
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }
}
