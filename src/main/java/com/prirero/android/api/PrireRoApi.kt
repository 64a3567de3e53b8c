package com.prirero.android.api

/** Names the events server uses in its documents. */
object PrireRoApi {
    enum class FpType(val value: String) {
        /** A notification entry that carries one or a list of local notifications to schedule. */
        LocalNotification("local_notification")
    }
}
