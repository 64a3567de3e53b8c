package o

import android.os.Looper
import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @Test
    fun newTokenQueuesTheOpenEventForRetryWhenItsPushUrlCannotBeBuilt() {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100")
        runBlocking { AppDependencies.spanEventMapper.setEvent(event) }

        Robolectric.buildService(FcmMessageService::class.java).get().onNewToken("token-1")

        // register stops at the hidden base-URL lookup (PushTokenManager.kt:112); the event waits in the retry store.
        val retry = PushTokenManager.store().retryPrefs
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (retry.contains("expo2024p100")) return@repeat
            Thread.sleep(50)
        }
        assertEquals("expo2024", retry.getString("expo2024p100", null))
    }
}
