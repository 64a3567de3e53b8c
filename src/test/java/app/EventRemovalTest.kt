/*
 * Tests an event_removal push handed to FcmMessageService: the handling stops with a logged
 * message and the stored event row for expo2024 and p100 is still there afterward.
 */
package app

import com.google.firebase.messaging.RemoteMessage
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import o.FcmMessageService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens

@RunWith(RobolectricTestRunner::class)
class EventRemovalTest {

    /**
     * True once a log message names EventRemovalHandler together with the text about the empty
     * class table.
     */
    private fun stopped() = ShadowLog.getLogs().any { it.msg.contains("hidden class table is empty") && it.msg.contains("EventRemovalHandler") }

    @Test
    fun removalPushStopsAtTheHiddenEndpointAndKeepsTheEvent() {
        val dao = AppDependencies.requirePrireRoDb().prireRoDao()
        // The event row that the push names by eid and pid, stored before the push arrives.
        runBlocking { dao.insertEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100")) }

        // The push carries its whole payload as the json_content string: notification type, event
        // and person ids, and a post-removal message.
        Robolectric.buildService(FcmMessageService::class.java).get().onMessageReceived(RemoteMessage.Builder("app@fcm")
            .addData("json_content", """{"notification_type":"event_removal","eid":"expo2024","pid":"p100",
                "data":{"post_removal_message":{"title":"Removed","body":"You left Expo"}}}""").build())
        ActivationScreens.idle { stopped() }

        // The removal endpoint comes from a hidden class (EventRemovalHandler.kt:45), so nothing is deleted.
        assertTrue(stopped())
        assertEquals(listOf("expo2024-p100"), runBlocking { dao.getEvents() }.map { it.appEIDPID })
    }
}
