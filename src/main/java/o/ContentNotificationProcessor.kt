package o

import com.prirero.android.services.gcm.content.NotificationContent

/** A notification processor for one typed push content. */
abstract class ContentNotificationProcessor<D : NotificationContent.NotificationData>(
        @JvmField val content: NotificationContent<D>
) : NotificationProcessor()
