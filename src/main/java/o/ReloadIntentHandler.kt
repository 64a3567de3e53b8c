/*
 * Gives subclasses protected readers for an app-reload intent's extras. The two has-checks test
 * only whether an extra is present, so subclasses call them before the getters that throw without
 * their extra.
 */
package o

import android.content.Intent
import com.prirero.android.appreload.AppReloadIntents

/** Reads what an app-reload broadcast carries: a changed document or an in-app notification. */
abstract class ReloadIntentHandler : DelayedUpdateReceiver() {

    protected fun isDocumentChanged(intent: Intent): Boolean =
            intent.hasExtra(AppReloadIntents.EXTRA_CHANGED_DOCUMENT)

    protected fun isInAppNotificationFired(intent: Intent): Boolean =
            intent.hasExtra(AppReloadIntents.EXTRA_IN_APP_NOTIFICATION_NAME)

    /**
     * The cast throws when the extra is missing or is not a HashMap; the entry types go unchecked.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    protected fun getChangedDocument(intent: Intent): HashMap<String, Any> =
            intent.getSerializableExtra(AppReloadIntents.EXTRA_CHANGED_DOCUMENT) as HashMap<String, Any>

    /**
     * An extra that is absent or is not a HashMap yields an empty map instead.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    protected fun getInAppNotificationData(intent: Intent): HashMap<String, Any> =
            intent.getSerializableExtra(AppReloadIntents.EXTRA_IN_APP_NOTIFICATION_DATA) as? HashMap<String, Any>
                    ?: HashMap()

    /**
     * Throws NullPointerException when the name extra is absent.
     */
    protected fun getInAppNotificationName(intent: Intent): String =
            intent.getStringExtra(AppReloadIntents.EXTRA_IN_APP_NOTIFICATION_NAME)!!
}
