package com.prirero.android.notes

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import core.EventRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NoteNavUiTest {

    /** The note screen lists its doc's notes; a note's delete icon takes the note off the list. */
    @Test
    fun notesAreListedAndOneIsDeleted() {
        val activity = ActivationScreens.controller().get()
        val doc = ObjectMapperFactory.getMapper().convertValue(mapOf(
            "id" to "notes", "title" to "My notes",
            "ds" to mapOf("type" to "enum", "source" to listOf(
                mapOf("text" to "Bring the badge", "delete" to mapOf("path" to "notes/delete", "params" to mapOf("id" to "n1"))),
                mapOf("text" to "Ask about the roadmap")))
        ), NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_note, bundleOf("nav_doc" to doc))
        val notes = { activity.findViewById<LinearLayout>(R.id.notesLayout) }
        idle { (notes()?.childCount ?: 0) >= 2 }
        val first = notes()!!.getChildAt(0) as LinearLayout
        assertEquals("Bring the badge", (first.getChildAt(0) as TextView).text)

        first.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

        assertEquals(1, notes()!!.childCount)
        assertEquals("Ask about the roadmap", ((notes()!!.getChildAt(0) as LinearLayout).getChildAt(0) as TextView).text)
        // The note's delete script ran (with no event open, it is refused before its hidden URL).
        val ran = { ShadowLog.getLogs().any { it.msg.orEmpty().startsWith("Unable to run app script notes/delete") } }
        idle(ran)
        assertTrue(ran())
    }

    /** A "note_nav" doc's parent script runs as the screen opens; it stops at its hidden URL (AppScriptsExecutor.kt:127), so no link shows. */
    @Test
    fun parentScriptRunsAsTheScreenOpens() {
        val eventField = EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        try {
            val activity = ActivationScreens.controller().get()
            val doc = ObjectMapperFactory.getMapper().convertValue(mapOf("id" to "notes", "type" to "note_nav",
                "parent_info" to mapOf("path" to "notes/parent")), NavDoc::class.java)
            activity.navigator!!.navigate(R.id.to_fragment_note, bundleOf("nav_doc" to doc))
            // The notes' own load ends too (its URL is the hidden source lookup): left running, its error was logged in the next test.
            val stopped = { listOf("scriptUrl", "source notes").all { text -> ShadowLog.getLogs().any { text in it.msg.orEmpty() } } }
            idle(stopped)
            assertTrue(stopped())
            assertEquals(View.GONE, activity.findViewById<View>(R.id.noteParent)!!.visibility)
        } finally {
            eventField.set(AppDependencies.spanEventMapper, null)
        }
    }
}
