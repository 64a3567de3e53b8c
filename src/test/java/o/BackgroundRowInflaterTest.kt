package o

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.honda.hondaevents.R
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.EventTheme
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class BackgroundRowInflaterTest {

    /**
     * A menu whose rows are of the generic types (text, image-text, full image, banner, SpotMan) shows each row's title: each
     * type's layout inflates and carries the title view.
     */
    @Test
    fun eachGenericRowTypeShowsItsTitle() {
        ThemeHelper.getInstance().eventTheme = EventTheme(ObjectMapperFactory.getMapper().readTree("{}"), false)
        val types = listOf("txtrow_nav", "txtdblrow_nav", "imgtxtrow_nav", "imgtxtdblrow_nav", "row_nav", "fullimgrow_nav", "bannerrow_nav",
            "spotmanheaderrow_nav", "spotmansectionheaderrow_nav", "spotmanitemrow_nav", "profilerow_nav", "profile_new_row_nav")
        val elements = types.joinToString(",") { """{"id":"$it","render":{"row_type":"$it"},"ds":{"type":"enum","source":{"label":"$it"}},
            "mustache_templates":{"title":"{{label}}","img":"https://expo.example/$it.png"}}""" }
        val doc = ObjectMapperFactory.getObjectMapper().readValue("""{"id":"menu","title":"More","elements":[$elements]}""", EnumNavDoc::class.java)
        val activity = ActivationScreens.start(settle = false)
        activity.navigator!!.navigate(R.id.to_fragment_enum, bundleOf("nav_doc" to doc))
        val content = { activity.findViewById<ViewGroup>(R.id.content) }
        val titles = { (0 until (content()?.childCount ?: 0)).map { content()!!.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() } }
        idle { titles().size == types.size && titles().all { it != null && it.isNotEmpty() } }

        assertEquals(types, titles())
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A list of banner rows whose theme gives no background colour nor overlay: white border, 20 % overlay over the image. */
    @Test
    fun aBannerRowWithoutThemeColoursTakesTheDefaults() {
        val row = firstListRow("{}",
            """{"id":"news","type":"list_nav","render":{"row_type":"bannerrow_nav"},
            "mustache_templates":{"title":"{{name}}","img":"https://expo.example/a.png"},"ds":{"type":"enum","source":[{"name":"Keynote"}]}}""")

        assertEquals("Keynote", row.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(0.2f, row.findViewById<View>(R.id.backgroundOverlay)!!.alpha)
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A text row whose theme gives a background and a border colour is drawn in its background colour inside a border of its own colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRowsThemedBorderKeepsItsColour() {
        val row = firstListRow("""{"txtrow_nav":{"background_color":"#FFFFFF","border_color":"#FF0000"}}""",
            """{"id":"people","type":"list_nav","render":{"row_type":"txtrow_nav"},
            "mustache_templates":{"title":"{{name}}"},"ds":{"type":"enum","source":[{"name":"Ada"}]}}""")

        val drawn = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888).also { row.draw(Canvas(it)) }
        assertEquals(Color.RED, drawn.getPixel(row.width - 1, row.height / 2))
        assertEquals(Color.WHITE, drawn.getPixel(row.width - 5, row.height / 2))
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A list's theme override for its rows' title colour keeps the row type's own title size from the event's theme. */
    @Test
    fun aListsRowThemeOverrideKeepsTheRowTypesOtherTitleStyles() {
        val row = firstListRow("""{"txtrow_nav":{"disclosure_color":"#00FF00","title":{"font_size":"30","font_color":"#000000"}}}""",
            """{"id":"people","type":"list_nav",
            "render":{"row_type":"txtrow_nav","theme":{"title":{"font_color":"#FF0000"}}},
            "mustache_templates":{"title":"{{name}}"},"ds":{"type":"enum","source":[{"name":"Ada"}]}}""")

        val title = row.findViewById<TextView>(R.id.title)!!
        assertEquals(Color.RED, title.currentTextColor)
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, title.resources.displayMetrics), title.textSize)
        // The row type's disclosure colour shows the row's arrow: a solid colour, with no size of its own (an ImageView
        // gives it one pixel), so the layout sizes it.
        val arrow = row.findViewById<View>(R.id.image_arrow)!!
        assertTrue("the arrow is drawn, not a pixel", arrow.isShown && arrow.width > 1 && arrow.height > 1)
        ThemeHelper.getInstance().eventTheme = null
    }

    /**
     * A session the user registered for shows its row's check mark (SessionRowInflater, a corner drawable with no size of its own;
     * Session2RowInflater, a round one): drawn, not a pixel.
     */
    @Test
    fun aRegisteredSessionsRowShowsItsCheckMark() {
        val row = firstListRow("{}",
            """{"id":"sessions","type":"list_nav","render":{"row_type":"regularsessionrow_nav"},
            "mustache_templates":{"title":"{{name}}","registered":"{{registered}}"},"ds":{"type":"enum","source":[{"name":"Keynote","registered":"true"}]}}""")

        val check = row.findViewById<View>(R.id.image_orange_check)!!
        assertTrue("the check mark is drawn, not a pixel", check.isShown && check.width > 1 && check.height > 1)

        // The same in a session2 row (Session2RowInflater: Themer.applyCheckmarkState's round check, no size of its own either).
        val row2 = firstListRow("{}",
            """{"id":"sessions","type":"list_nav","render":{"row_type":"regularsession2row_nav"},
            "mustache_templates":{"title":"{{name}}","registered":"{{registered}}"},"ds":{"type":"enum","source":[{"name":"Keynote","registered":"true"}]}}""")
        val check2 = row2.findViewById<View>(R.id.checkmark)!!
        assertTrue("the session2 check mark is drawn, not a pixel", check2.isShown && check2.width > 1 && check2.height > 1)
        ThemeHelper.getInstance().eventTheme = null
    }

    /** The session2 row's round check mark of an event whose theme gives it no colours shows on the row's background. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRegisteredSession2RowsCheckMarkShowsOnTheRowsBackground() {
        val row = firstListRow("{}",
            """{"id":"sessions","type":"list_nav","render":{"row_type":"regularsession2row_nav"},
            "mustache_templates":{"title":"{{name}}","registered":"{{registered}}"},"ds":{"type":"enum","source":[{"name":"Keynote","registered":"true"}]}}""")
        val root = row.rootView.apply { row.requestLayout(); measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)); layout(0, 0, width, height) }
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val check = row.findViewById<View>(R.id.checkmark)!!
        val at = IntArray(2).also { check.getLocationInWindow(it) }
        val background = shot.getPixel(at[0] - 1, at[1])
        val apart = (0 until check.width * check.height).map { shot.getPixel(at[0] + it % check.width, at[1] + it / check.width) }
            .count { p -> listOf(16, 8, 0).any { Math.abs((p shr it and 255) - (background shr it and 255)) > 30 } }
        assertTrue("${check.width}x${check.height} check mark, $apart pixels apart from the background ${Integer.toHexString(background)}", apart > 0)
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A master session's row shows its expander (Themer.applyExpander: a chevron in the title's colour, with no size of its own): drawn, not a pixel. */
    @Test
    fun aMasterSessionsRowShowsItsExpander() {
        for (type in listOf("mastersessionrow_nav", "mastersession2row_nav")) {
            val row = firstListRow("""{"$type":{"title":{"font_color":"#000000"}}}""",
                """{"id":"sessions","type":"list_nav","render":{"row_type":"$type"},
                "mustache_templates":{"title":"{{name}}"},"ds":{"type":"enum","source":[{"name":"Workshops"}]}}""")
            val expander = row.findViewById<View>(R.id.expander)!!
            assertTrue("the $type expander is drawn, not a pixel", expander.isShown && expander.width > 1 && expander.height > 1)
        }
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A master session's row not registered (check mark gone) keeps its title and badge to the start of its expander, not over it. */
    @Test
    fun aMasterSessionsTitleAndBadgeStandBesideItsExpanderWithoutACheckMark() {
        for (type in listOf("mastersessionrow_nav", "mastersession2row_nav")) {
            val row = firstListRow("""{"$type":{"title":{"font_color":"#000000"}}}""",
                """{"id":"sessions","type":"list_nav","render":{"row_type":"$type"},
                "mustache_templates":{"title":"{{name}}","badge":"3"},"ds":{"type":"enum","source":[{"name":"A workshop with a title longer than one line of the row"}]}}""")
            val bounds = { id: Int -> row.findViewById<View>(id)!!.let { Rect(it.left, it.top, it.right, it.bottom) } }
            for (id in listOf(R.id.title, R.id.badge))
                assertFalse("the $type ${bounds(id)} over its expander ${bounds(R.id.expander)}", Rect.intersects(bounds(id), bounds(R.id.expander)))
        }
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A row type's themed title shadow is offset by the theme's "dx,dy" in dp, as its other sizes: 2,3 is 4 and 6 px at density 2. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun aRowsThemedTitleShadowIsOffsetInDp() {
        val row = firstListRow("""{"txtrow_nav":{"title":{"font_shadow_color":"#FF0000","font_shadow_offset":"2,3"}}}""",
            """{"id":"people","type":"list_nav","render":{"row_type":"txtrow_nav"},
            "mustache_templates":{"title":"{{name}}"},"ds":{"type":"enum","source":[{"name":"Ada"}]}}""")

        val title = row.findViewById<TextView>(R.id.title)!!
        assertEquals(Color.RED, title.shadowColor)
        assertEquals(4f, title.shadowDx)
        assertEquals(6f, title.shadowDy)
        ThemeHelper.getInstance().eventTheme = null
    }

    /** Opens a list screen of [doc] under the event's row theme [theme] and lays it out: its first row. */
    private fun firstListRow(theme: String, doc: String): View {
        ThemeHelper.getInstance().eventTheme = EventTheme(ObjectMapperFactory.getMapper().readTree(theme), false)
        val activity = ActivationScreens.start(settle = false)
        activity.navigator!!.navigate(R.id.to_fragment_list_nav, bundleOf("nav_doc" to ObjectMapperFactory.getObjectMapper().readValue(doc, NavDoc::class.java)))
        val list = { activity.findViewById<RecyclerView>(R.id.list) }
        idle { (list()?.adapter?.itemCount ?: 0) != 0 }
        list()!!.measure(0, 0); list()!!.layout(0, 0, 1080, 1920)
        idle { list()!!.childCount != 0 }
        return list()!!.getChildAt(0)
    }
}
