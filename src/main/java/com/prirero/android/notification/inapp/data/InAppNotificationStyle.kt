package com.prirero.android.notification.inapp.data

import java.io.Serializable

/** Look of an in-app notification: icon name and its colour, text colour, background colour. */
data class InAppNotificationStyle(
        val icon: String,
        val iconColor: String,
        val textColor: String,
        val backgroundColor: String
) : Serializable
