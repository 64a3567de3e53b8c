package com.prirero.android.notification.inapp.data

import java.io.Serializable

/** Title and body of an in-app notification. */
data class InAppNotificationContent(val title: String, val body: String) : Serializable
