package com.prirero.android.appreload.intents

import android.content.Intent
import com.prirero.android.appreload.AppReloadIntents

/**
 * App-reload broadcast of an in-app notification: its action is the notification's name, so
 * receivers whose reload triggers list that name get it, with the name and data as extras.
 */
class InAppNotificationIntent(name: String?, data: Map<String, Any?>?) : Intent(name) {
    init {
        putExtra(AppReloadIntents.EXTRA_IN_APP_NOTIFICATION_NAME, name)
        putExtra(AppReloadIntents.EXTRA_IN_APP_NOTIFICATION_DATA, HashMap(data ?: emptyMap()))
    }
}
