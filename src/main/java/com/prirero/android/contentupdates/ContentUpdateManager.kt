package com.prirero.android.contentupdates

/**
 * Watches the active event's documents for changes while the app is in the foreground and
 * broadcasts each change as an app-reload intent.
 */
interface ContentUpdateManager {
    /** Starts watching; with [checkNow] the first check runs at once, else after one interval. */
    fun start(checkNow: Boolean)

    fun stop()
}
