package com.prirero.android.models

import o.PushTokenManager

/** The device's status document on the server: its push registration for the current event. */
object DeviceStatus {
    @JvmStatic
    fun updateDeviceStatusDocument() {
        PushTokenManager.registerIfNeeded()
    }
}
