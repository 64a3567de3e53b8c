package com.prirero.android.appreload

/** Extras of the app-reload broadcasts, read by ReloadIntentHandler. */
object AppReloadIntents {
    const val EXTRA_CHANGED_DOCUMENT = "changed_document"
    const val EXTRA_IN_APP_NOTIFICATION_NAME = "in_app_notification_name"
    const val EXTRA_IN_APP_NOTIFICATION_DATA = "in_app_notification_data"
}
