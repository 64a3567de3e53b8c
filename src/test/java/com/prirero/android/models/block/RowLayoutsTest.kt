/*
 * Checks that texts and icons inside block and menu-row layouts do not overlap once laid out.
 * assertApart finds each view by id under a root and waits until all have a size. It then compares
 * their window-space rectangles pair by pair. One test renders two home blocks, a list header and
 * a meeting. The other fills an enum menu with one element per row type, with an empty event theme
 * set for its run and cleared at its end.
 */
package com.prirero.android.models.block

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.EventTheme
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/** Our block and row layouts place their texts apart: a title over its subtitle, an icon beside its title (view bounds after layout). */
@RunWith(RobolectricTestRunner::class)
class RowLayoutsTest {

    /**
     * Window coordinates put views from different parents in one space; a 100×20 view at (8, 40)
     * gives Rect(8, 40, 108, 60).
     */
    private fun bounds(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun assertApart(root: View, vararg ids: Int) {
        val views = ids.map { root.findViewById<View>(it)!! }
        // A view with zero width or height would make every pair pass trivially, so sizes must be
        // real before comparing.
        idle { views.all { it.width > 0 && it.height > 0 } }
        views.forEach { assertFalse("$it not drawn", bounds(it).isEmpty) }
        // Each unordered pair is checked once: for three views, (0,1), (0,2) and (1,2).
        // Rect.intersects uses strict comparisons, so views that only share an edge still count as
        // apart.
        for (i in views.indices) for (j in i + 1 until views.size)
            assertFalse("${views[i]} over ${views[j]}", Rect.intersects(bounds(views[i]), bounds(views[j])))
    }

    @Test
    fun homeBlocksShowTheirTextsApart() {
        val activity = ActivationScreens.openHome()
        val blocks = """{"block_type":"block_list_header","data":{"content":{"title":"Sessions","subtitle":"Today"}}},
            {"block_type":"block_meeting","data":{"content":{"title":"Roadmap","location":"Hall B","status":"YES"}}}"""
        val home = ObjectMapperFactory.getMapper().readValue(
            """{"id":"home","title":"Expo 2024","ds":{"type":"enum","source":[$blocks]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        // titleTextView belongs to the meeting block, so both blocks are taken as bound once it
        // appears.
        idle { activity.findViewById<View>(R.id.titleTextView) != null }
        assertApart(activity.window.decorView, R.id.listHeaderTitle, R.id.listHeaderSubtitle)
        assertApart(activity.window.decorView, R.id.titleTextView, R.id.locationTextView, R.id.statusImageView)
    }

    /** Menu rows, with no event open: with one, a row's values stop in RenderValues' hidden-class lookup (RenderValues.kt:224-230) and no row binds. */
    @Test
    fun menuRowsShowTheirTextsApart() {
        val activity = ActivationScreens.start(settle = false)
        ThemeHelper.getInstance().eventTheme = EventTheme(ObjectMapperFactory.getMapper().readTree("{}"), false)
        val types = listOf("bannerrow_nav", "txtdblrow_nav", "imgtxtdblrow_nav", "profilerow_nav", "spotmansectionheaderrow_nav", "regularsessionrow_nav", "regularsession2row_nav")
        // Each element uses its row type as id and label, and the templates derive the texts from
        // it. For label txtdblrow_nav the title reads "txtdblrow_nav" and the subtitle "sub
        // txtdblrow_nav". Start, end and tag are fixed for the row types that show them.
        val elements = types.joinToString(",") { """{"id":"$it","render":{"row_type":"$it"},"ds":{"type":"enum","source":{"label":"$it"}},
            "mustache_templates":{"title":"{{label}}","subtitle":"sub {{label}}","start":"10:00","end":"11:00","tag":"AI"}}""" }
        val menu = ObjectMapperFactory.getObjectMapper().readValue("""{"id":"menu","title":"More","elements":[$elements]}""", EnumNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_enum, bundleOf("nav_doc" to menu))
        val content = { activity.findViewById<ViewGroup>(R.id.content) }
        // Only children holding a subtitle view count as rows, which skips any other content
        // children; recomputed on every call.
        val rows = { (0 until (content()?.childCount ?: 0)).mapNotNull { content()!!.getChildAt(it).takeIf { r -> r.findViewById<View>(R.id.subtitle) != null } } }
        idle { rows().size == types.size }
        // Seven types, so seven bound rows are expected.
        assertEquals(types.size, rows().size)
        rows().forEach { assertApart(it, R.id.title, R.id.subtitle) }
        // The last type, regularsession2row_nav, shows both times besides title, subtitle and tag;
        // all five must lie apart. Rows are taken in the order of types.
        rows().last().let { assertApart(it, R.id.start, R.id.end, R.id.title, R.id.subtitle, R.id.tag) }
        // The second-to-last row, regularsession_row_nav, is checked with a start time but no end
        // view.
        rows()[rows().size - 2].let { assertApart(it, R.id.start, R.id.title, R.id.subtitle, R.id.tag) }
        ThemeHelper.getInstance().eventTheme = null
    }
}
