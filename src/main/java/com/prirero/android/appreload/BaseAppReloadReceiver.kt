package com.prirero.android.appreload

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the app-reload broadcasts (changed documents, in-app notifications, timers) that an
 * AppReloadFilter lets through and hands each one to handleReloadIntent.
 */
abstract class BaseAppReloadReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        handleReloadIntent(intent)
    }

    abstract fun handleReloadIntent(intent: Intent)
}
