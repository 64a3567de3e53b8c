package com.prirero.android.intents

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ActivationScreens.screen
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InvitationIntentTest {

    @Test
    fun invitationLinkSavesTheInvitedAccountAndOpensTheEventList() {
        // setClass aims the link straight at the activity rather than resolving it through intent
        // filters.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("prirero://invite?invitationToken=tok-7&email=ada@example.com"))
            .setClass(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
        val activity = ActivationScreens.start(link, settle = false)

        idle { activity.navigator?.currentDestination?.id == R.id.fragment_event_list }
        assertEquals(R.id.fragment_event_list, activity.navigator?.currentDestination?.id)
        // runBlocking holds the test thread until the flow's first list arrives; single fails
        // unless exactly one account has this id.
        val account = runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().observeAccounts().first() }
            .single { it.id == "ada@example.com" }
        assertEquals("tok-7", account.token)

        // The event list's accounts dialog names the saved account by its e-mail (the list's error dialog, for the stand-in's
        // unknown token, may show over it).
        activity.screen().requireView().findViewById<View>(R.id.accountsButton)!!.performClick()
        // This is re-read on each poll. firstNotNullOfOrNull skips dialogs, such as an error
        // dialog, that have no account row.
        val row = { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.account) }?.text?.toString() }
        idle { row() == "ada@example.com" }
        assertEquals("ada@example.com", row())
    }
}
