/*
 * Opens the home screen and navigates to the home fragment with a NavDoc parsed from inline JSON
 * holding one card block. It then checks the card's text element and the function target broadcast
 * when the card itself is tapped.
 */
package com.prirero.android.cardblock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class CardBlockTest {

    /**
     * A card in the event's home shows its elements; a tap on the card runs its app script as a prirero:// function.
     * Its actions row stops in the presenter's tamper check (ActionsElementPresenterImpl.setup), after the text.
     */
    @Test
    fun homeCardShowsItsElementsAndATapRunsItsScript() {
        val activity = ActivationScreens.openHome()
        val targets = mutableListOf<String?>()
        // Collects the "target" extra of every execute-function broadcast; a missing extra is kept
        // as null.
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { targets += intent.getStringExtra("target") }
        }, IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))

        // The card has a text element, an actions element and a card-level action. Only the
        // card-level action is expected in the broadcast.
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","title":"Expo 2024","ds":{"type":"enum","source":[
            {"block_type":"block_card","data":{"elements":[{"type":"text","config":{"text":"Hall B opens"}},
             {"type":"actions","config":{"left_actions":[{"label":"Join","path":"cards/join","params":{"id":7}}]}}],
             "action":{"path":"cards/open","params":{"id":7}}}}]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        // Polls until the card layout is in the view tree before reading it.
        idle { activity.findViewById<View>(R.id.blockCardLayout) != null }

        val layout = activity.findViewById<android.view.ViewGroup>(R.id.blockCardLayout)!!
        // The text element is the layout's first child.
        assertEquals("Hall B opens", (layout.getChildAt(0) as TextView).text.toString())
        (layout.parent as CardView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one broadcast is expected: the card action's path and params serialized as JSON
        // after runscript?.
        assertEquals(listOf("prirero://runscript?{\"path\":\"cards/open\",\"params\":{\"id\":7}}"), targets)
    }
}
