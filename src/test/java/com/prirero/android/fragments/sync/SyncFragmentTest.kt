package com.prirero.android.fragments.sync

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.honda.hondaevents.R
import com.prirero.android.fragments.sync.data.SyncParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The sync screen runs the activation of its code; the activation URL comes from a hidden class lookup
 * (EventActivationUseCase), whose emptied table stops it, so the screen shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class SyncFragmentTest {

    @Test
    fun failedActivationShowsTheError() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SyncFragment().apply { arguments = SyncFragment.directions("EXPO24", SyncParams(), null).arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowDialog.getLatestDialog() == null) Thread.sleep(50)
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("general.error", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(false, SyncCoordinator.instance.isSyncing)
    }
}
