package o

import com.prirero.android.services.gcm.content.NotificationContent
import com.prirero.android.services.gcm.content.UndefinedNotificationContent
import com.prirero.android.utils.ObjectMapperFactory
import common.Logger
import java.io.IOException

/** A push message from FCM, turned into the work it asks for by dispatch(). */
abstract class FcmMessage {

    abstract fun dispatch()

    object Parser {
        /**
         * Reads a push's `json_content`; its notification_type picks the content class. Unreadable
         * JSON gives UndefinedNotificationContent.
         */
        @JvmStatic
        fun parse(json: String): NotificationContent<*> =
                try {
                    ObjectMapperFactory.getMapper().readValue(json, NotificationContent::class.java)
                } catch (e: IOException) {
                    Logger.error("Unable to read json data.", e)
                    UndefinedNotificationContent()
                }
    }
}
