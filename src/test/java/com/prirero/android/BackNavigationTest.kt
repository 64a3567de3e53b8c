package com.prirero.android

import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.honda.hondaevents.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ShadowActivationPageFragment

/** The toolbar's up arrow and the system back on the open event's screens. */
@RunWith(RobolectricTestRunner::class)
class BackNavigationTest {

    private fun PrireRoActivity.upShown() = (supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP) != 0

    /** The event's home is the event's root: no up arrow. */
    @Test
    fun theHomeHasNoUpArrow() {
        val activity = ActivationScreens.openHome()
        idle()
        assertEquals(false, activity.upShown())
    }

    /** A password-reset link's page (over the landing page) shows the up arrow, which goes back to the landing page. */
    @Test
    @Config(shadows = [ShadowActivationPageFragment::class])
    fun upArrowGoesBackToTheScreenBelow() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("prirero://password-reset?resetPasswordToken=t"))
        val activity = ActivationScreens.start(link)
        assertEquals(true, activity.upShown())
        activity.findViewById<Toolbar>(R.id.main_toolbar)!!.children.filterIsInstance<ImageButton>().first().performClick()
        idle()
        assertEquals(R.id.fragment_landing, activity.navigator?.currentDestination?.id)
    }
}
