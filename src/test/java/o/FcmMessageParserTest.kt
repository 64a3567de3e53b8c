package o

import com.prirero.android.services.gcm.NotificationType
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
    fun unknownTypeAndBrokenJsonGiveUndefinedContent() {
        val unknown = FcmMessage.Parser.parse("""{"notification_type":"something_new","data":{}}""")
        assertTrue(unknown is UndefinedNotificationContent)
        assertEquals(NotificationType.UNDEFINED, unknown.notificationType)
        assertTrue(FcmMessage.Parser.parse("{not json") is UndefinedNotificationContent)
    }
}
