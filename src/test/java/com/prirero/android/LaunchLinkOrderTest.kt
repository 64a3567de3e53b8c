package com.prirero.android

import android.content.Intent
import android.net.Uri
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ShadowActivationPageFragment

/** A link that starts the app while an event is active: the active event opens first, the link acts over it. */
@RunWith(RobolectricTestRunner::class)
class LaunchLinkOrderTest {

    /** Starts the app with [link], up to the screen [until] (the event is set before its home opens: its row is marked active first). */
    private fun startWith(link: String, flags: Int = 0, until: Int? = null): PrireRoActivity {
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(PrireRoEvent(eid = "a", pid = "p1", appEIDPID = "a-p1", activeEvent = true)) }
        val activity = ActivationScreens.start(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(flags), settle = false)
        idle { AppDependencies.spanEventMapper.isEventSet && (until == null || activity.navigator?.currentDestination?.id == until) }
        idle()
        return activity
    }

    @Test
    @Config(shadows = [ShadowActivationPageFragment::class])
    fun passwordResetLinksPageShowsOverTheActiveEventsHome() {
        assertEquals(R.id.fragment_change_password, startWith("prirero://password-reset?resetPasswordToken=t", until = R.id.fragment_change_password).navigator?.currentDestination?.id)
    }

    /** The task a link started, reopened from the recent tasks, comes with that link again: the active event opens, the used link is not followed. */
    @Test
    @Config(shadows = [ShadowActivationPageFragment::class])
    fun aLinksTaskReopenedFromTheRecentTasksOpensTheActiveEventOnly() {
        val activity = startWith("prirero://password-reset?resetPasswordToken=t", Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY, R.id.fragment_home)
        assertEquals(R.id.fragment_home, activity.navigator?.currentDestination?.id)
    }

    @Test
    fun invitationsLinkOpensTheEventListAlone() {
        val activity = startWith("prirero://invite?invitationToken=t1&email=a@b.c")
        idle { activity.navigator?.currentDestination?.id == R.id.fragment_event_list }
        assertEquals(listOf(R.id.fragment_event_list), activity.navigator!!.currentBackStack.value.map { it.destination.id }.filter { it != R.id.nav_graph })
    }
}
