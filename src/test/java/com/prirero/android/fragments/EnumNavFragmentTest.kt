/*
 * One Robolectric test of an enum (menu) nav. It registers a receiver for EXECUTE_PRIRERO_FUNCTION
 * broadcasts, opens a one-row menu, taps the row, and checks the targets that were broadcast.
 */
package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.core.os.bundleOf
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class EnumNavFragmentTest {

    /** A menu doc (`to_fragment_enum`) lists its rows; a tap on one sends the row's "tap" events (`on`) as prirero:// functions, rendered with the row's values. */
    @Test
    fun aRowsTapRunsItsTapTargetWithTheRowsValues() {
        val activity = ActivationScreens.start(settle = false)
        val targets = mutableListOf<String?>()
        // The receiver is registered before navigating so that no broadcast from the tap can be
        // missed. It records each intent's "target" extra.
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { targets += intent.getStringExtra("target") }
        }, IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))
        // The row has a "tap" and a "success" event. {{doc}} renders from the source's "doc" as
        // venue_map, and the title template {{label}} renders as "Venue map".
        val doc = ObjectMapperFactory.getObjectMapper().readValue("""{"id":"menu","elements":[{"id":"maps","render":{"row_type":"headingrow_nav"},
            "on":[{"type":"tap","target":"prirero://opennav?{\"id\":\"{{doc}}\"}"},{"type":"success","target":"prirero://other"}],
            "ds":{"type":"enum","source":{"label":"Venue map","doc":"venue_map"}},"mustache_templates":{"title":"{{label}}"}}]}""",
            EnumNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_enum, bundleOf("nav_doc" to doc))
        val row = { activity.findViewById<android.view.ViewGroup>(R.id.content)?.getChildAt(0)?.findViewById<TextView>(R.id.title) }
        idle { row() != null }
        assertEquals("Venue map", row()!!.text.toString())

        (row()!!.parent as android.view.View).performClick()
        // The broadcast arrives only once the looper runs, so this waits for it.
        idle { targets.isNotEmpty() }
        // A single-item list shows that only the tap target was sent, not the success one, and
        // that its placeholder was filled.
        assertEquals(listOf("prirero://opennav?{\"id\":\"venue_map\"}"), targets)
    }
}
