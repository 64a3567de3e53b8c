/*
 * Models an in-app notification push: its data names the notification and carries a free-form map
 * for it.
 */
package com.prirero.android.services.gcm.content;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/** Push that fires a named in-app notification with its data. */
public class InAppNotificationContent extends NotificationContent<InAppNotificationContent.InAppNotificationData> {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InAppNotificationData extends NotificationContent.NotificationData {
        @JsonProperty("notification_name")
        public String notificationName;
        /**
         * Jackson reads this JSON object into a map of plain values, with nested objects as maps
         * and arrays as lists.
         */
        @JsonProperty("notification_data")
        public Map<String, Object> notificationData;
    }
}
