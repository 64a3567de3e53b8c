package com.prirero.android.intents

import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.EditText
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.lock.app.set.SetLockFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class ResetAppLockIntentTest {

    /** With the reset code 123456 stored, the app is opened by an app-lock reset link carrying [token]. */
    private fun openResetLink(token: String): PrireRoActivity {
        AppDependencies.preferences("appLockPreferences").edit().putString("resetAppCode", "123456;").apply()
        return ActivationScreens.start(Intent(Intent.ACTION_VIEW, Uri.parse("prirero://resetAppLock?token=$token"))
            .setClass(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java))
    }

    @Test
    fun resetLinkWithAnotherCodeKeepsTheStoredResetCode() {
        val prefs = AppDependencies.preferences("appLockPreferences")
        openResetLink("654321")

        assertEquals("123456;", prefs.getString("resetAppCode", ""))
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /** The stored code's link clears it and opens the screen that sets a new app code (AppLockManager.dismissAndReplace). */
    @Test
    fun resetLinkWithTheStoredCodeOpensTheSetLockScreen() {
        val prefs = AppDependencies.preferences("appLockPreferences")
        val activity = openResetLink("123456")

        assertEquals("", prefs.getString("resetAppCode", null))
        val screen = activity.supportFragmentManager.findFragmentByTag("app_lock_fragment") as SetLockFragment
        assertEquals(R.id.activity_container, (screen.requireView().parent as View).id)
        // app_lock.json asks for a PIN once its properties are read (a background task).
        val pin = screen.requireView().findViewById<EditText>(R.id.password)!!
        idle { pin.inputType == InputType.TYPE_CLASS_NUMBER }
        assertEquals(InputType.TYPE_CLASS_NUMBER, pin.inputType)
    }
}
