// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.rum.tracking.TrackingStrategy, the base of
// its view, action and interaction tracking strategies), which is not served here.
package com.datadog.android.rum.tracking

import android.content.Context

interface TrackingStrategy {
    fun register(context: Context)

    fun unregister(context: Context?)
}
