package com.prirero.android.intents

import android.content.Intent
import android.net.Uri
import app.AppDependencies
import com.prirero.android.PrireRoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.ActivationScreens

@RunWith(RobolectricTestRunner::class)
class ResetAppLockIntentTest {

    @Test
    fun resetLinkWithAnotherCodeKeepsTheStoredResetCode() {
        val prefs = AppDependencies.preferences("appLockPreferences")
        prefs.edit().putString("resetAppCode", "123456;").apply()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("prirero://resetAppLock?token=654321"))
            .setClass(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
        ActivationScreens.start(link)

        assertEquals("123456;", prefs.getString("resetAppCode", ""))
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
