package o

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @Test
    fun newTokenQueuesTheOpenEventForRetryWhenItsPushUrlCannotBeBuilt() {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100")
        runBlocking { AppDependencies.spanEventMapper.setEvent(event) }

        Robolectric.buildService(FcmMessageService::class.java).get().onNewToken("token-1")

        // register stops at the hidden base-URL lookup (PushTokenManager.kt:114); the event waits in the retry store.
        val retry = PushTokenManager.store().retryPrefs
        ActivationScreens.idle { retry.contains("expo2024p100") }
        assertEquals("expo2024", retry.getString("expo2024p100", null))
    }
}
