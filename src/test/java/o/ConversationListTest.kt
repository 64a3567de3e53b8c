package o

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.SearchableAndFilterableNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import core.EventRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The conversation list: a list_nav whose rows are conversationmessage_row (MessageRowRenderer, MessageRowInflater). */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {
    private val eventField = EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }

    @After
    fun clearEvent() = eventField.set(AppDependencies.spanEventMapper, null)

    /** In an open event each row stops in RenderValues' hidden URL lookup (RenderValues.kt:225): the list stays empty. */
    @Test
    fun conversationRowsStopAtTheHiddenUrlLookup() {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        val activity = controller.setup().get()
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100"))
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chats","type":"list_nav",
            "render":{"row_type":"conversationmessage_row"},"ds":{"type":"enum","source":[
              {"conversation_id":"c1","title":"Expo team","body":"Lunch at 12?","status":"unread"}]}}""",
            SearchableAndFilterableNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_list_nav, bundleOf("nav_doc" to doc))
        idleUntil { ShadowLog.getLogs().any { it.msg.orEmpty().contains("RenderValues.populate") } }

        assertEquals(R.id.fragment_list_nav, activity.navigator!!.currentDestination!!.id)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.list)!!.childCount)
        assertTrue(ShadowLog.getLogs().any { it.msg.orEmpty().contains("RenderValues.populate") })
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
