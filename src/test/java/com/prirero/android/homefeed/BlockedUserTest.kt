package com.prirero.android.homefeed

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BlockedUserTest {

    /** `prirero://blockuser?pid=…` asks first; the confirm stores the blocked author and opens the blocked-user screen. */
    @Test
    fun theConfirmedBlockStoresTheAuthorAndOpensTheBlockedUserScreen() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100")
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
            .putExtra("target", "prirero://blockuser?{\"pid\":\"p7\"}"))
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val dao = AppDependencies.spanEventMapper.db.prireRoDao()
        val blocked = { runBlocking { dao.observeBlockedUsers("expo2024-p100").first() } }
        repeat(50) { if (blocked().isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(listOf("p7"), blocked())
        assertEquals(R.id.fragment_blocked_user, activity.navigator?.currentDestination?.id)
    }
}
