/*
 * Opens a conversation list from an inline nav document that holds one enum-sourced row. The event
 * is set straight into the repository's private field. The test checks that the list screen is
 * reached, that no row is drawn and that the render step is logged.
 */
package o

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.SearchableAndFilterableNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import core.EventRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/** The conversation list: a list_nav whose rows are conversationmessage_row (MessageRowRenderer, MessageRowInflater). */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {
    /**
     * Reflection reaches the repository's private event field, so a test can set an event without
     * the usual opening flow and clear it afterwards.
     */
    private val eventField = EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }

    /**
     * Clearing the field after each test keeps the event set here from carrying into later tests
     * that use AppDependencies.
     */
    @After
    fun clearEvent() = eventField.set(AppDependencies.spanEventMapper, null)

    /** In an open event each row stops in RenderValues' hidden URL lookup (RenderValues.kt:225): the list stays empty. */
    @Test
    fun conversationRowsStopAtTheHiddenUrlLookup() {
        val activity = ActivationScreens.start(settle = false)
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chats","type":"list_nav",
            "render":{"row_type":"conversationmessage_row"},"ds":{"type":"enum","source":[
              {"conversation_id":"c1","title":"Expo team","body":"Lunch at 12?","status":"unread"}]}}""",
            SearchableAndFilterableNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_list_nav, bundleOf("nav_doc" to doc))
        // Idling stops once the log shows RenderValues.populate, which means the row has reached
        // that step.
        idle { ShadowLog.getLogs().any { it.msg.orEmpty().contains("RenderValues.populate") } }

        assertEquals(R.id.fragment_list_nav, activity.navigator!!.currentDestination!!.id)
        // A RecyclerView with no child views means no row finished binding.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.list)!!.childCount)
        assertTrue(ShadowLog.getLogs().any { it.msg.orEmpty().contains("RenderValues.populate") })
    }
}
