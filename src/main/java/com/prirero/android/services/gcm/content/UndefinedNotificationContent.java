package com.prirero.android.services.gcm.content;

/** A push whose notification_type is missing or not known. */
public class UndefinedNotificationContent extends NotificationContent<NotificationContent.NotificationData> {
}
