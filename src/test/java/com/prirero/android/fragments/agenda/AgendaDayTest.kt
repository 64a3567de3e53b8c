/*
 * Opens the app's agenda route with the real agenda screen swapped for OneDayAgenda, a one-day
 * provider hosting the app's day pager. This lets the day page, its paging adapter and its row
 * layouts be tested even though the real screen and the sessions source stop on their checks.
 * Stops are caught through the thread's uncaught exception handler or runCatching, and then
 * identified by their stack traces. Row tests feed PagingData straight into the day page's
 * adapter, lay the RecyclerView out by hand, and compare child view bounds and top decoration
 * heights. The last test reads the arguments the pager adapter gives a page, with no screen shown.
 */
package com.prirero.android.fragments.agenda

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.adapters.AgendaViewPagerAdapter
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.agenda.BaseAgendaRowInfo
import com.prirero.android.models.navdoc.AgendaNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.offline.sessiondetails.SessionDetailsFragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/** The agenda's day pages (AgendaViewPagerAdapter → AgendaDayFragment → sessions source) and a session's details. */
@RunWith(RobolectricTestRunner::class)
class AgendaDayTest {

    /**
     * The agenda screen's part as the day pages' provider (one day, the app's day pager): AgendaNavFragment itself
     * stops at its tamper check in onCreate.
     */
    class OneDayAgenda : Fragment(), AgendaProvider {
        /**
         * A blank nav doc; its noContent is the empty state handed to the day page.
         */
        private val doc = AgendaNavDoc()
        /**
         * The pager gets a generated id, which a fragment pager adapter needs to attach its pages.
         * childFragmentManager makes the day pages children of this fragment, which is where dayOf
         * looks for them.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ViewPager(requireContext()).apply { id = View.generateViewId(); adapter = AgendaViewPagerAdapter(childFragmentManager, this@OneDayAgenda, true) }
        override fun getLastNarrowingTimestamp() = 0L
        override fun getNumberOfDays() = 1
        /**
         * One calendar index per day; the only page is day 0.
         */
        override fun getCalendarIndices() = arrayListOf(0)
        override fun getEmptyStateData() = doc.noContent
        override fun getSimpleDayInfo(position: Int) = "Tue 15"
        override fun getAgendaNavDoc() = doc
        /**
         * The paging parameters the day page starts its sessions request with.
         */
        override fun getFirstPage(position: Int): Map<String, Any> = mapOf("start" to 0, "limit" to 50)
        override fun getFilters(): List<Map<String, Any>>? = null
        override fun getSearchText(): String? = null
    }

    /**
     * swap maps a fragment class name to a replacement, and null keeps the app's own fragment. By
     * default, only the agenda screen is replaced.
     */
    private fun openAgenda(swap: (String) -> Fragment? = { if (it.endsWith(".AgendaNavFragment")) OneDayAgenda() else null }): PrireRoActivity {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")
        // setEvent suspends, so runBlocking makes sure the event is set before the activity
        // starts.
        runBlocking { AppDependencies.spanEventMapper.setEvent(event) }
        val activity = ActivationScreens.start(swap = swap, settle = false)
        // The start opens the active event's home once its read ends: the agenda goes above it, not under it.
        idle { activity.navigator?.currentDestination?.id == R.id.fragment_home }
        activity.navigator!!.navigate(R.id.to_fragment_agenda, bundleOf(NavFragment.ARG_NAV_DOC to AgendaNavDoc()))
        return activity
    }

    /**
     * The current screen is the nav host's primary navigation fragment, the one the navigator last
     * showed.
     */
    private fun screenOf(activity: PrireRoActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * The pager's first child page. It is null while the agenda or its pager is not yet created,
     * which the idle loops below wait out.
     */
    private fun dayOf(activity: PrireRoActivity): AgendaDayFragment? =
        (screenOf(activity) as? OneDayAgenda)?.childFragmentManager?.fragments?.firstOrNull() as? AgendaDayFragment

    @Test
    fun dayPageStopsAtItsSessionsSourcesHiddenRenderValues() {
        // The event's own screens may stop at a RenderValues first: the stop awaited is the day page's sessions source's.
        val stops = mutableListOf<Throwable>()
        // The stops are thrown on this test's main looper thread; the handler collects them so
        // that idling goes on.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> stops += e }
        val activity = openAgenda()
        // Picks the first stop whose stack passes through SessionsPagingSource, skipping earlier
        // stops thrown by other screens.
        val ofSource = { stops.firstOrNull { e -> e.stackTrace.any { it.className.endsWith(".SessionsPagingSource") } } }
        idle { ofSource() != null }
        val stop = ofSource()

        assertTrue(dayOf(activity) != null)
        // RenderValues() resolves its URL helpers through a hidden class (RenderValues.populate: tables emptied)
        assertTrue(stop!!.stackTrace.any { it.className.endsWith(".RenderValues") && it.methodName == "populate" })
    }

    @Test
    fun theDaysRowsShowWithTheSessionRunningNowMarked() {
        // The day page's own source stops first (above), so its rows are handed in as the source gives them.
        Thread.currentThread().setUncaughtExceptionHandler { _, _ -> }
        val activity = openAgenda()
        idle { dayOf(activity) != null }
        val day = dayOf(activity)!!
        // Session times in epoch seconds, as the app reads a slot's start_ts/end_ts (MeetingNavPresenter.kt:670-671).
        val now = System.currentTimeMillis() / 1000
        // Three one-hour sessions. s1 ran from two hours ago to one hour ago, s2 began ten minutes
        // ago and runs 50 more minutes, and s3 starts in 50 minutes, so only s2 covers now.
        val rows = listOf("s1" to now - 7200, "s2" to now - 600, "s3" to now + 3000).map { (id, start) ->
            ObjectMapperFactory.getObjectMapper().convertValue(mapOf("id" to id, "title" to id, "subtitle" to "Hall $id", "start" to "10:00", "end" to "11:00",
                "start_ts" to start, "end_ts" to start + 3600), BaseAgendaRowInfo::class.java)
        }
        // submitData suspends while the list is live, so it runs in a coroutine of the page's view
        // lifecycle, and the test idles until the adapter holds three rows.
        day.viewLifecycleOwner.lifecycleScope.launch { day.pagingAdapter.submitData(PagingData.from(rows)) }
        val list = day.binding.recyclerView
        idle { day.pagingAdapter.itemCount == 3 }
        // Measured and laid out by hand at the list's current size so that the children get
        // positions to compare.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, list.width, list.height)

        assertEquals(listOf("s1", "s2", "s3"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text.toString() })
        // A row's times, title and subtitle lie apart (view bounds after layout), not drawn over each other.
        val row = list.getChildAt(0)
        val bounds = listOf(R.id.startTime, R.id.endTime, R.id.title, R.id.subtitle).map { id ->
            val v = row.findViewById<View>(id)!!
            // Each view's rect in window coordinates, so views nested at different depths within
            // the row are compared in one space.
            IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        }
        // An empty rect fails the check too, so a view with no width or height cannot pass just by
        // not intersecting.
        for (i in bounds.indices) for (j in i + 1 until bounds.size) assertFalse("${bounds[i]} over ${bounds[j]}", bounds[i].isEmpty || Rect.intersects(bounds[i], bounds[j]))
        // The session running now (s2) has the marker over it (8dp, half above the row: AgendaDividerDecoration); the others a 1dp line.
        val density = activity.resources.displayMetrics.density
        // (it * density).toInt() truncates; at density 1.5, for example, the expected heights are
        // 1, 6 and 1 pixels.
        assertEquals(listOf(1, 4, 1).map { (it * density).toInt() }, (0 until 3).map { list.layoutManager!!.getTopDecorationHeight(list.getChildAt(it)) })
        // A slot's master row (type master) shows its times, title, subtitle and expand arrow apart too.
        val master = ObjectMapperFactory.getObjectMapper().convertValue(mapOf("id" to "m1", "type" to "master", "title" to "Workshops",
            "subtitle" to "3 sessions", "start" to "14:00", "end" to "15:00", "rows" to listOf(mapOf("id" to "w1", "title" to "w1"))), BaseAgendaRowInfo::class.java)
        // Replaces the data with a single master row; the idle also waits for the rebound child to
        // have its expand arrow.
        day.viewLifecycleOwner.lifecycleScope.launch { day.pagingAdapter.submitData(PagingData.from(listOf(master))) }
        idle { day.pagingAdapter.itemCount == 1 && list.getChildAt(0)?.findViewById<View>(R.id.expandCollapse) != null }
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, list.width, list.height)
        val slot = list.getChildAt(0)
        val parts = listOf(R.id.startTime, R.id.endTime, R.id.title, R.id.subtitle, R.id.expandCollapse).map { id ->
            val v = slot.findViewById<View>(id)!!
            IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        }
        for (i in parts.indices) for (j in i + 1 until parts.size) assertFalse("${parts[i]} over ${parts[j]}", parts[i].isEmpty || Rect.intersects(parts[i], parts[j]))
        // The pair loop only tests isEmpty on the first rect of each pair, so the last rect, the
        // arrow, needs this separate check.
        assertFalse("no expand arrow drawn", parts.last().isEmpty)
    }

    @Test
    fun sessionDetailsShowATappedRowAndStopAtTheTitlesTamperCheck() {
        val activity = openAgenda()
        val row = ObjectMapperFactory.getObjectMapper().convertValue(mapOf("id" to "s1", "title" to "Opening keynote",
            "subtitle" to "Hall A", "start" to "09:00", "end" to "10:00"), BaseAgendaRowInfo::class.java)
        // toSessionDetails is an extension declared in SessionDetailsFragment's companion, so it
        // is called inside with(...).
        val details = with(SessionDetailsFragment) { row.toSessionDetails("Tue 15") }

        // The idle condition is never met, so the block ends with an exception, and that
        // exception's stack is checked below.
        val stop = runCatching {
            activity.navigator!!.navigate(R.id.to_fragment_session_details, bundleOf(SessionDetailsFragment.ARGS_SESSION_DETAILS to details))
            idle { false }
        }.exceptionOrNull()

        // Although building the screen stopped, the navigator already points at the details
        // destination and the view model already holds the row's state.
        assertEquals(R.id.fragment_session_details, activity.navigator!!.currentDestination!!.id)
        val state = (screenOf(activity) as SessionDetailsFragment).viewModel.state.value
        // The expected hours join the row's start and end with " - ".
        assertEquals(listOf("s1", "Tue 15", "09:00 - 10:00", "Hall A"), listOf(state.id, state.date, state.hours, state.location))
        // The title passes a tamper check first (SessionDetailsViewModel.SessionDetailsState.getTitle: tables emptied)
        assertTrue(stop!!.stackTrace.any { it.methodName == "getTitle" })
    }

    @Test
    fun agendaScreenStopsAtItsTamperCheck() {
        // A swap that returns null for every class keeps the real AgendaNavFragment, whose
        // creation throws while the looper idles.
        val stop = runCatching { openAgenda { null }; shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()

        assertTrue(stop!!.stackTrace.any { it.className.endsWith(".AgendaNavFragment") && it.methodName == "onCreate" })
    }

    @Test
    fun eachDayPageOpensItsOwnCalendarDay() {
        // Delegates everything to OneDayAgenda except the indices, so page 1 maps to calendar day
        // 3.
        val days = object : AgendaProvider by OneDayAgenda() { override fun getCalendarIndices() = arrayListOf(0, 3) }
        // A bare activity only supplies the fragment manager the adapter needs; no screen is
        // shown.
        val fm = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get().supportFragmentManager
        // getItem builds page 1's fragment with its arguments without attaching it.
        val page = AgendaViewPagerAdapter(fm, days, true).getItem(1).requireArguments()

        assertEquals(3, page.getInt(AgendaDayFragment.KEY_AGENDA_DAY_INDEX))
        // The adapter's true argument reaches each page as its offline mode flag.
        assertTrue(page.getBoolean(AgendaDayFragment.IS_IN_OFFLINE_MODE))
    }
}
