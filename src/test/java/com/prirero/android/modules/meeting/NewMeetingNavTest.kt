package com.prirero.android.modules.meeting

import android.os.Looper
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens

@RunWith(RobolectricTestRunner::class)
class NewMeetingNavTest {

    /**
     * A newmeeting_nav doc, read as OpenNavFunction.loadNavDocument reads it, opens the meeting form; the form's presenter
     * stops while it is built, on the emptied colour string of its create button (MeetingNavPresenter.kt:533), before it
     * loads the meeting and participants or sets the form's hints.
     */
    @Test
    fun meetingFormStopsWhileItsPresenterIsBuilt() {
        val activity = ActivationScreens.start(settle = false)
        val doc = ObjectMapperFactory.getObjectMapper().convertValue(mapOf("id" to "meeting", "type" to "newmeeting_nav",
            "actions" to mapOf("action_button" to mapOf("path" to "actions/create-meeting"))), NavDoc::class.java)

        activity.navigator!!.navigate(R.id.to_fragment_new_meeting, bundleOf(NavFragment.ARG_NAV_DOC to doc))
        val stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()

        assertEquals(R.id.fragment_new_meeting, activity.navigator?.currentDestination?.id)
        assertTrue(stop is StringIndexOutOfBoundsException)
        assertTrue(stop!!.stackTrace.any { it.className == "app.MeetingNavPresenter" && it.methodName == "loadThemeColor" })
    }
}
