package com.prirero.android

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/** Our layouts show what the screens' code shows: readable, not hidden under another, with art where a button needs it. */
@RunWith(RobolectricTestRunner::class)
class ScreensLookTest {

    private fun tap(link: String? = null) = Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
        .putExtra("event_id", "expo2024").putExtra("person_id", "p100").apply { link?.let { data = Uri.parse(it) } }

    /** The toolbar's title is white on its blue; a home without a post action shows no empty post button. */
    @Test
    fun homeTitleIsWhiteOnTheToolbarAndNoEmptyPostButtonShows() {
        val activity = ActivationScreens.openHome()
        val toolbar = activity.findViewById<Toolbar>(R.id.main_toolbar)!!
        val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == toolbar.title }
        assertEquals(Color.WHITE, title.currentTextColor)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.post_container)!!.visibility)
    }

    /** The set-app-lock screen a reset link opens covers the toolbar under it; the event lock's OK button shows a check. */
    @Test
    fun lockScreensCoverWhatIsUnderThemAndShowTheirOkButton() {
        AppDependencies.preferences("appLockPreferences").edit().putString("resetAppCode", "123456;").apply()
        val reset = ActivationScreens.start(Intent(Intent.ACTION_VIEW, Uri.parse("prirero://resetAppLock?token=123456"))
            .setClass(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java))
        assertNotNull(reset.supportFragmentManager.findFragmentByTag("app_lock_fragment")!!.requireView().background)

        val lock = mapOf("enabled" to true, "lock_type" to "pin", "min_length" to 4, "max_failed_attempts" to 3, "expiration_time" to 0, "fingerprint" to false)
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(PrireRoEvent(eid = "expo2024", pid = "p100",
            appEIDPID = "expo2024-p100", authKey = "k-p100", eventSettings = mapOf("event_lock" to lock))) }
        AppDependencies.encryptedPreferences("event_lock_user_data_secure_preferences").edit().putString("expo2024p100", "{}").commit()
        val activity = ActivationScreens.start(tap(), unbuilt = true, settle = false)
        idle { activity.supportFragmentManager.findFragmentByTag("event_lock_fragment") != null }
        val ok = activity.supportFragmentManager.findFragmentByTag("event_lock_fragment")!!.requireView().findViewById<ImageView>(R.id.ok_button)!!
        assertNotNull(ok.drawable)
    }
}
