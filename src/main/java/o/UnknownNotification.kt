/*
 * Handles a notification of an unrecognized type by logging the bundle's text when processed.
 */
package o

import android.os.Bundle

public class UnknownNotification private constructor(
    notificationBundle: Bundle,
    private val notification: String
) : NotificationMessage() {

    /**
     * The bundle's toString is captured once here, so the log shows its contents at construction.
     */
    public constructor(notificationBundle: Bundle) : this(
        notificationBundle,
        notificationBundle.toString()
    )

    override fun process() {
        common.Logger.log(
            "Unknown notification type. GCM data: $notification"
        )
    }
}
