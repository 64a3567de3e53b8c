package com.prirero.android.intents

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.AppDependencies
import com.prirero.android.PrireRoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResetAppLockIntentTest {

    @Test
    fun resetLinkWithAnotherCodeKeepsTheStoredResetCode() {
        val prefs = AppDependencies.preferences("appLockPreferences")
        prefs.edit().putString("resetAppCode", "123456;").apply()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("prirero://resetAppLock?token=654321"))
            .setClass(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java, link)
        // The landing page's tamper check throws in onCreate: the test begins behind it (as PrireRoActivityTest).
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("123456;", prefs.getString("resetAppCode", ""))
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
