package com.prirero.android.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.bottombar.BottomNavigationNavFragment
import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.appreload.intents.DocumentChangedIntent
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.EventTheme
import common.TranslationHelper
import common.ValueLiveData
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens
import testsupport.holdingProxy
import testsupport.serverWithImage
import testsupport.ActivationScreens.idle
import testsupport.ActivationScreens.screen

@RunWith(RobolectricTestRunner::class)
class ListNavFragmentTest {

    /** Opens a list nav (`to_fragment_list_nav`) of one row, Ada, with [swipeActions] (and [ds] in its source), laid out on a phone's screen. */
    private fun openList(swipeActions: String, ds: String = ""): ListNavFragment {
        ThemeHelper.getInstance().eventTheme = EventTheme(ObjectMapperFactory.getMapper().readTree("{}"), false)
        val activity = ActivationScreens.start(settle = false)
        val doc = ObjectMapperFactory.getObjectMapper().readValue("""{"id":"people","type":"list_nav","render":{"row_type":"text_row"},
            "mustache_templates":{"title":"{{name}}"},"ds":{"type":"enum","source":[{"name":"Ada","swipe_actions":$swipeActions}]$ds}}""",
            NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_list_nav, bundleOf("nav_doc" to doc))
        val list = { activity.findViewById<RecyclerView>(R.id.list) }
        idle { (list()?.adapter?.itemCount ?: 0) != 0 }
        list()!!.measure(0, 0); list()!!.layout(0, 0, 1080, 1920)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as ListNavFragment
    }

    /**
     * A list nav shows its data source's rows (with an event open their render values stop at RenderValues.kt:225);
     * swiping a row runs the row's action, whose failure (no event to run it for) shows the network error.
     */
    @Test
    fun aSwipedRowRunsItsSwipeAction() {
        val fragment = openList("""[{"direction":"left","action":{"path":"actions/open-agenda","params":{"source":"people"}}}]""")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        assertEquals(1, list.adapter!!.itemCount)

        SwipeCallback(fragment).onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        val shown = { fragment.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        idle { shown() != null }

        assertEquals(TranslationHelper.getInstance().read("general.network_error"), shown())
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A row's right-swipe action draws its own background under the row as it moves right. */
    @Test
    fun aRightSwipeShowsItsActionsBackground() {
        val fragment = openList("""[{"direction":"right","background_color":"#00ff00","action":{"path":"actions/open-agenda"}}]""")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        val swipe = SwipeCallback(fragment)
        val row = list.findViewHolderForAdapterPosition(0)!!
        assertEquals(ItemTouchHelper.RIGHT, swipe.getSwipeDirs(list, row))
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        swipe.onChildDraw(Canvas(bitmap), list, row, 200f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        assertEquals(Color.GREEN, bitmap.getPixel(100, row.itemView.top + 1))
        ThemeHelper.getInstance().eventTheme = null
    }

    /**
     * A list reloads on a change of its trigger's documents only; a second change within a second waits, and the list closed
     * meanwhile reloads neither on that (it crashed) nor on a later change.
     */
    @Test
    fun aListReloadsOnItsTriggersOnlyWhileOpen() {
        val fragment = openList("[]", ""","reload_triggers":{"fp_types":["person"]}""")
        val activity = fragment.requireActivity() as PrireRoActivity
        var reloads = 0
        fragment.navView!!.listAdapter().registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { reloads++ } })
        val change = { type: String, id: String -> AppDependencies.localBroadcaster.sendBroadcast(DocumentChangedIntent(type, mapOf("_id" to id, "fp_type" to type))) }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(2)) // past the receiver's first second: the first change reloads at once
        change("note", "n1")
        looper.idle()
        assertEquals(0, reloads)
        listOf("p1", "p2").forEach { change("person", it) }
        looper.idle()
        assertEquals(1, reloads)
        activity.onBackPressedDispatcher.onBackPressed()
        looper.idleFor(Duration.ofSeconds(2))
        change("person", "p3")
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.fragment_landing, activity.navigator!!.currentDestination!!.id)
        assertEquals(1, reloads)
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A re-tapped bottom bar item scrolls the list it shows to its top; the list under another screen starts no scroll. */
    @Test
    fun aRetappedBottomItemScrollsTheVisibleListToItsTop() {
        val list = laidOutList("""{"id":"people","type":"list_nav","render":{"row_type":"text_row"},"mustache_templates":{"title":"{{name}}"},
            "ds":{"type":"enum","source":[${(1..60).joinToString { """{"name":"P$it"}""" }}]}}""", 60)
        val fragment = list.findFragment<ListNavFragment>()
        val activity = fragment.requireActivity() as PrireRoActivity
        val bar = activity.supportFragmentManager.findFragmentByTag("bottom_navigation") as BottomNavigationNavFragment
        // The event's items are read under a hidden section key (BottomNavigationViewModel.kt:149): stored as fetchSource hands them on.
        (bar.viewModel.items() as ValueLiveData).store(bar.viewModel.prepareItems(listOf(BottomNavItem(id = "people", title = "People"))))
        val retap = { bar.bottomNavigationView.selectedItemId = bar.viewModel.currentPosition(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        list.scrollToPosition(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(list.canScrollVertically(-1))
        retap()
        assertFalse(list.canScrollVertically(-1))

        activity.navigator!!.navigate(R.id.to_fragment_list_nav, bundleOf("nav_doc" to fragment.navDoc))
        idle { activity.screen() !== fragment }
        retap()
        assertFalse(list.layoutManager!!.isSmoothScrolling)
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A row whose badge is a single space shows an empty badge, not the count of the row its recycled view showed before. */
    @Test
    fun anEmptyBadgeShowsNoOtherRowsCount() {
        val list = laidOutList("""{"id":"rooms","type":"list_nav","render":{"row_type":"headingrow_nav"},
            "mustache_templates":{"title":"{{name}}","badge":"{{badge}}"},"ds":{"type":"enum","source":[{"name":"Hall","badge":"4"},{"name":"Lab","badge":" "}]}}""", 2)
        val hall = list.findViewHolderForAdapterPosition(0)!!
        val badge = hall.itemView.findViewById<TextView>(R.id.badge)!!
        assertEquals("4", badge.text.toString())
        // Recycled, the first row's view is bound again for the second row (as RecyclerView does on a scroll).
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(hall, 1)
        assertEquals("Lab", hall.itemView.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(android.view.View.VISIBLE, badge.visibility)
        assertEquals(" ", badge.text.toString())
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A heading row in a theme that gives no disclosure colour (its arrow hidden) shows its title beside its badge, not squeezed to nothing. */
    @Test
    fun aHeadingRowsTitleShowsBesideItsBadgeWithoutADisclosure() {
        val row = laidOutList("""{"id":"rooms","type":"list_nav","render":{"row_type":"headingrow_nav"},
            "mustache_templates":{"title":"{{name}}","badge":"{{badge}}"},"ds":{"type":"enum","source":[{"name":"Hall","badge":"4"}]}}""", 1)
            .findViewHolderForAdapterPosition(0)!!.itemView
        val title = row.findViewById<TextView>(R.id.title)!!
        val badge = row.findViewById<TextView>(R.id.badge)!!
        assertTrue("title ${title.left}..${title.right}, badge ${badge.left}..${badge.right}", title.width > 0 && title.right <= badge.left)
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A session row's tag and end time show on a recycled view that showed a session without them (they stayed hidden). */
    @Test
    fun aSessionsTagAndEndShowOnARowViewRecycledFromASessionWithout() {
        val list = laidOutList("""{"id":"talks","type":"list_nav","render":{"row_type":"regularsession2row_nav"},
            "mustache_templates":{"title":"{{name}}","start":"{{from}}","end":"{{to}}","tag":"{{track}}"},"ds":{"type":"enum","source":[
            {"name":"Lunch","from":"12:00"},{"name":"Keynote","from":"09:00","to":"10:00","track":"AI"}]}}""", 2)
        val lunch = list.findViewHolderForAdapterPosition(0)!!
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(lunch, 1)
        val shown = listOf(R.id.tag, R.id.end).map { lunch.itemView.findViewById<TextView>(it)!! }.map { it.text.toString() to it.visibility }
        assertEquals(listOf("AI" to android.view.View.VISIBLE, "10:00" to android.view.View.VISIBLE), shown)
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A session row on a recycled view that showed a full-line session shows its hours and its tag under its subtitle (they stayed hidden, the tag under the title). */
    @Test
    fun aSessionOnARowViewRecycledFromAFullLineSessionShowsItsHours() {
        val list = laidOutList("""{"id":"talks","type":"list_nav","render":{"row_type":"regularsession2row_nav"},
            "mustache_templates":{"title":"{{name}}","start":"{{from}}","tag":"{{track}}","full_line_title":"{{full}}"},"ds":{"type":"enum","source":[
            {"name":"Lunch","full":"Lunch break","track":"Food"},{"name":"Keynote","from":"09:00","track":"AI"}]}}""", 2)
        val lunch = list.findViewHolderForAdapterPosition(0)!!
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(lunch, 1)
        val rules = { id: Int -> (lunch.itemView.findViewById<android.view.View>(id)!!.layoutParams as android.widget.RelativeLayout.LayoutParams).rules }
        assertEquals(listOf(android.view.View.VISIBLE, R.id.subtitle, R.id.layout_hours),
            listOf(lunch.itemView.findViewById<android.view.View>(R.id.layout_hours)!!.visibility, rules(R.id.tag)[android.widget.RelativeLayout.BELOW], rules(R.id.subtitle)[android.widget.RelativeLayout.RIGHT_OF]))
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A session without an end time and without end_date_hidden, under a theme that hides the end by end_date_hidden, shows no end line. */
    @Test
    fun aSessionWithoutEndDateHiddenShowsNoEmptyEnd() {
        val list = laidOutList("""{"id":"talks","type":"list_nav","render":{"row_type":"regularsession2row_nav","theme":{"datetime":{"_secondary":{"hidden":"{{end_date_hidden}}"}}}},
            "mustache_templates":{"title":"{{name}}","start":"{{from}}","end":"{{to}}","end_date_hidden":"{{hide_end}}"},"ds":{"type":"enum","source":[{"name":"Lunch","from":"12:00"}]}}""", 1)
        assertEquals(android.view.View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.end)!!.visibility)
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A session's tag without a colour of its own shows the tag's own colour on a recycled view whose session's tag took a colour (it kept that). */
    @Test
    fun aSessionsTagOnARowViewRecycledFromAColouredTagTakesBackItsOwnColour() {
        val list = laidOutList("""{"id":"talks","type":"list_nav","render":{"row_type":"regularsession2row_nav","theme":{"tag":{"font_color":"{{tag_font_color}}"}}},
            "mustache_templates":{"title":"{{name}}","tag":"{{track}}","tag_font_color":"{{colour}}"},"ds":{"type":"enum","source":[
            {"name":"Keynote","track":"AI","colour":"#ff0000"},{"name":"Lunch","track":"Food"}]}}""", 2)
        val tag = { row: Int -> list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tag)!! }
        val own = tag(1).currentTextColor
        val keynote = list.findViewHolderForAdapterPosition(0)!!
        val red = tag(0).currentTextColor
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(keynote, 1)
        assertEquals(listOf(Color.RED, own), listOf(red, keynote.itemView.findViewById<TextView>(R.id.tag)!!.currentTextColor))
        ThemeHelper.getInstance().eventTheme = null
    }

    /**
     * Message rows' level labels keep their own colours (each label's background shared one state and took the last row's: white text
     * on white) and stay on the row beside a long message (its texts lay in one line, which squeezed the label to a few pixels).
     */
    @Test
    fun eachMessageRowsLabelShowsInItsOwnColoursBesideALongMessage() {
        val list = laidOutList("""{"id":"inbox","type":"list_nav","render":{"row_type":"mailmessagerow_nav"},
            "mustache_templates":{"title":"{{name}}","body":"{{text}}"},"ds":{"type":"enum","source":[
            {"name":"Ada","text":"${"The shuttle to the venue leaves from the north gate. ".repeat(25)}","level":"urgent","level_color":"#ff0000","text_color":"#ffffff"},{"name":"Bob","level":"info","level_color":"#ffffff","text_color":"#000000"}]}}""", 2)
        val labels = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.label)!! }
        assertEquals(listOf("URGENT" to Color.RED, "INFO" to Color.WHITE), labels.map { it.text.toString() to (it.background as GradientDrawable).color!!.defaultColor })
        assertEquals(listOf(Color.WHITE, Color.BLACK), labels.map { it.currentTextColor })
        labels.forEach { assertTrue("${it.left}-${it.right}", it.width >= it.paint.measureText(it.text.toString()) && it.right <= list.width) }
        ThemeHelper.getInstance().eventTheme = null
    }
    /** A person row's position stays on the row beside a long subtitle (its texts lay in one line, which left the position no width). */
    @Test
    fun aPersonRowsPositionShowsBesideALongSubtitle() {
        val list = laidOutList("""{"id":"people","type":"list_nav","render":{"row_type":"person_row"},
            "mustache_templates":{"title":"{{name}}","subtitle":"{{company}}","position":"{{role}}"},"ds":{"type":"enum","source":[
            {"name":"Ada","company":"${"Analytical Engines and Difference Machines Ltd. ".repeat(25)}","role":"Speaker"}]}}""", 1)
        val position = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.position)!!
        assertEquals("Speaker", position.text.toString())
        assertTrue("${position.left}-${position.right}", position.width >= position.paint.measureText("Speaker") && position.right <= list.width)
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A row's title shows its value as written: the rendered template escaped it for HTML ("Q&amp;A with Ada O&#39;Neil"). */
    @Test
    fun aRowsTitleShowsItsValueUnescaped() {
        val list = laidOutList("""{"id":"talks","type":"list_nav","render":{"row_type":"text_row"},
            "mustache_templates":{"title":"{{name}}"},"ds":{"type":"enum","source":[{"name":"Q&A with Ada O'Neil"}]}}""", 1)
        assertEquals("Q&A with Ada O'Neil", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title)!!.text.toString())
        ThemeHelper.getInstance().eventTheme = null
    }

    /**
     * A row without an image shows none on a recycled view whose earlier row's image was still on its way (the late load landed on it):
     * heading rows, message rows (and one with a background image, which gets the avatar instead) and person rows.
     */
    @Test
    fun aRowWithoutAnImageShowsNoneOnARowViewRecycledWhileAnImageLoaded() {
        val server = serverWithImage("hall.png")
        for ((rowType, imageId, background) in listOf(Triple("headingrow_nav", R.id.image, ""), Triple("mailmessagerow_nav", R.id.image_sender, ""),
                Triple("mailmessagerow_nav", R.id.image_sender, ""","background_img":"icon.nophoto/file.png""""), Triple("personrow_nav", R.id.image, ""))) {
            val release = java.util.concurrent.CountDownLatch(1)
            val proxy = holdingProxy(server, "/hall.png", release, java.util.concurrent.atomic.AtomicInteger())
            val image = "http://127.0.0.1:${proxy.address.port}/api/v1/files/expo2024/hall.png"
            val list = laidOutList("""{"id":"rooms","type":"list_nav","render":{"row_type":"$rowType"},"mustache_templates":{"title":"{{name}}",
                "img":"{{img}}"$background},"ds":{"type":"enum","source":[{"name":"Hall","img":"$image"},{"name":"Lab"},{"name":"Dome","img":"$image"}]}}""", 3)
            val hall = list.findViewHolderForAdapterPosition(0)!!
            @Suppress("UNCHECKED_CAST")
            (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(hall, 1)
            release.countDown()
            val dome = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<ImageView>(imageId)!!
            idle { dome.drawable != null }
            idle()

            assertEquals("Lab", hall.itemView.findViewById<TextView>(R.id.title)!!.text.toString())
            assertEquals(rowType + background, null, (hall.itemView.findViewById<ImageView>(imageId)!!.drawable as android.graphics.drawable.BitmapDrawable?)?.bitmap)
            proxy.stop(0)
        }
        server.stop()
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A message without an image nor a background image shows no avatar on a row view bound again from a message that showed its sender's. */
    @Test
    fun aMessageWithoutAnImageShowsNoAvatarOnARowViewThatShowedOne() {
        val list = laidOutList("""{"id":"inbox","type":"list_nav","render":{"row_type":"mailmessagerow_nav"},"mustache_templates":{"title":"{{name}}",
            "background_img":"{{bg}}"},"ds":{"type":"enum","source":[{"name":"Hall","bg":"icon.nophoto/file.png"},{"name":"Lab"}]}}""", 2)
        val hall = list.findViewHolderForAdapterPosition(0)!!
        val image = hall.itemView.findViewById<ImageView>(R.id.image_sender)!!
        assertTrue(image.background != null)
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(hall, 1)
        assertEquals("Lab", hall.itemView.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(null, image.background)
        ThemeHelper.getInstance().eventTheme = null
    }

    /** The list nav screen of [doc] (an event theme set), laid out at 1080x1920 once it holds [rows] rows. */
    private fun laidOutList(doc: String, rows: Int): RecyclerView {
        ThemeHelper.getInstance().eventTheme = EventTheme(ObjectMapperFactory.getMapper().readTree("{}"), false)
        val activity = ActivationScreens.start(settle = false)
        activity.navigator!!.navigate(R.id.to_fragment_list_nav, bundleOf("nav_doc" to ObjectMapperFactory.getObjectMapper().readValue(doc, NavDoc::class.java)))
        val list = { activity.findViewById<RecyclerView>(R.id.list) }
        idle { (list()?.adapter?.itemCount ?: 0) == rows }
        return list()!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    }
}
