/*
 * Base class for push notification processors: subclasses implement process(), and each instance
 * takes the shared span event mapper and coroutine scope from AppDependencies plus its own logging
 * exception handler. The companion's read parses a raw JSON string into NotificationContent.
 */
package o

import app.AppDependencies
import common.Logger
import com.prirero.android.services.gcm.content.NotificationContent
import com.prirero.android.services.gcm.content.UndefinedNotificationContent
import com.prirero.android.utils.ObjectMapperFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

abstract class NotificationProcessor private constructor(
    val mapper: NoOpSpanEventMapper,
    val scope: CoroutineScope
) {
    /**
     * Using the CoroutineExceptionHandler key puts this element in the handler slot of any
     * coroutine context it is added to.
     */
    val exceptionHandler: CoroutineExceptionHandler = ExceptionHandlerElement(
        CoroutineExceptionHandler
    )

    constructor() : this(
        AppDependencies.spanEventMapper,
        AppDependencies.scope
    )

    abstract fun process()

    companion object {
        fun read(notificationContent: String): NotificationContent<*> =
            try {
                ObjectMapperFactory.getMapper()
                    .readValue(
                        notificationContent,
                        NotificationContent::class.java
                    )
            } catch (e: IOException) {
                Logger.error("Unable to read json data.", e)
                // An IOException during parsing yields UndefinedNotificationContent instead of
                // throwing; other exceptions still propagate.
                UndefinedNotificationContent()
            }
    }
}
