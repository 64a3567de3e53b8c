package com.prirero.android.activation.landingpage

import android.widget.TextView
import com.honda.hondaevents.R
import common.NetworkInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ActivationScreens
import testsupport.ActivationScreens.screen
import testsupport.ActivationServer
import testsupport.ShadowActivationPageFragment

/**
 * The landing page loads its brand's config (no public app) and shows the welcome; it then stops at its slide-up
 * animation's id (LandingPageFragment.kt:234, no anim id under aapt v1), before the footers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowActivationPageFragment::class])
class LandingWelcomeTest {
    companion object {
        /** Before this sandbox's first app start (shared with the other activation page tests): app.AccountApi fixes its URLs then. */
        @BeforeClass
        @JvmStatic
        fun serverBeforeAppStart() {
            ActivationServer.use()
        }
    }

    @After
    fun forgetConnection() = NetworkInfo.setConnected(null)

    @Test
    fun brandsConfigGivesTheWelcome() {
        ActivationServer.use()
        NetworkInfo.setConnected(true)
        val activity = ActivationScreens.start(swap = { if (it.endsWith(".LandingPageFragment")) LandingPageFragment() else null })
        val text = { id: Int -> activity.screen().requireView().findViewById<TextView>(id)!!.text.toString() }
        ActivationScreens.idle { text(R.id.titleTextView).isNotEmpty() }
        assertEquals(listOf("Welcome", "Join your event", ""), listOf(R.id.titleTextView, R.id.descriptionTextView, R.id.left_footer).map(text))
    }
}
