package com.prirero.android.fragments

import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class BlocksNavFragmentTest {

    /**
     * The open event's home gets its nav doc the way CallbackHelperFactory.HomeDirection gives it (the doc
     * itself comes from a hidden lookup: ResetNavigationFunction) and shows the doc's blocks.
     */
    @Test
    fun openEventsHomeShowsItsBlocks() {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100")
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event) }
        val tap = Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
            .putExtra("event_id", "expo2024").putExtra("person_id", "p100")
        val activity = ActivationScreens.start(tap, settle = false)
        idle { activity.navigator?.currentDestination?.id == R.id.fragment_home }

        val home = ObjectMapperFactory.getMapper().convertValue(mapOf(
            "id" to "home", "title" to "Expo 2024",
            "ds" to mapOf("type" to "enum", "source" to listOf(mapOf(
                "block_type" to "block_text", "data" to mapOf("content" to mapOf("title" to "Doors open at 9:00")))))
        ), NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        idle { activity.findViewById<TextView>(R.id.block_title)?.text == "Doors open at 9:00" }

        assertEquals("Doors open at 9:00", activity.findViewById<TextView>(R.id.block_title)?.text)
    }
}
