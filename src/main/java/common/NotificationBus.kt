/*
 * Exposes a shared flow of notifications, with one extra buffer slot for emissions that slow
 * collectors have not yet taken.
 */
package common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NotificationBus {

    val events = MutableSharedFlow<Notification>(extraBufferCapacity = 1)

    internal val sharedEvents = events.asSharedFlow()
}
