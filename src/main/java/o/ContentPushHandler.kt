/*
 * Base for push handlers that carry typed notification content, exposed to subclasses as a field.
 */
package o

import com.prirero.android.services.gcm.content.NotificationContent

abstract class ContentPushHandler<D : NotificationContent.NotificationData> protected constructor(@JvmField val content: NotificationContent<D>) : PushHandler()
