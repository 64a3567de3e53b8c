package o

import com.prirero.android.services.gcm.NotificationType
import com.prirero.android.services.gcm.content.InAppNotificationContent
import com.prirero.android.services.gcm.content.LiveAppScriptContent
import com.prirero.android.services.gcm.content.UndefinedNotificationContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FcmMessageParserTest {

    @Test
    fun notificationTypePicksTheContentClass() {
        val inApp = FcmMessage.Parser.parse("""{"notification_type":"in_app_notification","eid":"e1","pid":"p1",
            "data":{"notification_name":"poll_open","notification_data":{"poll":"7"}}}""")
        assertTrue(inApp is InAppNotificationContent)
        assertEquals(NotificationType.IN_APP_NOTIFICATION, inApp.notificationType)
        assertEquals("e1", inApp.eventId)
        val data = (inApp as InAppNotificationContent).data
        assertEquals("poll_open", data.notificationName)
        assertEquals(mapOf("poll" to "7"), data.notificationData)

        val live = FcmMessage.Parser.parse("""{"notification_type":"live_app_script","eid":"e1","pid":"p1",
            "data":{"app_script_info":{"path":"polls/open"},"non_active_event_message":{"title":"T","body":"B"}}}""")
        assertEquals("polls/open", (live as LiveAppScriptContent).data.appScriptInfo.path)
        assertEquals("B", live.data.nonActiveEventMessage.body)
    }

    @Test
    fun unknownTypeAndBrokenJsonGiveUndefinedContent() {
        val unknown = FcmMessage.Parser.parse("""{"notification_type":"something_new","data":{}}""")
        assertTrue(unknown is UndefinedNotificationContent)
        assertEquals(NotificationType.UNDEFINED, unknown.notificationType)
        assertTrue(FcmMessage.Parser.parse("{not json") is UndefinedNotificationContent)
    }
}
