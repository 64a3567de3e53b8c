/*
 * Base of the notification payloads that Jackson reads. The notification_type property picks the
 * subclass through the subtype table. Because the property stays visible, it is also passed to
 * setNotificationTypePersistent, which stores it as a NotificationType. A type string outside the
 * table yields UndefinedNotificationContent. Auto-detection of fields and getters is switched off,
 * so only members marked @JsonProperty are bound, which here means the type and data.
 */
package com.prirero.android.services.gcm.content;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.prirero.android.models.TargetEventInfo;
import com.prirero.android.services.gcm.NotificationType;

@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.NONE,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        defaultImpl = UndefinedNotificationContent.class,
        include = JsonTypeInfo.As.PROPERTY,
        property = NotificationContent.NOTIFICATION_TYPE_PROPERTY_NAME,
        visible = true
)
@JsonSubTypes(
        {
                @JsonSubTypes.Type(
                        name = "event_removal",
                        value = EventRemovalContent.class
                ),
                @JsonSubTypes.Type(
                        name = "live_app_script",
                        value = LiveAppScriptContent.class
                ),
                @JsonSubTypes.Type(
                        name = "display_notification",
                        value = DisplayMessageContent.class
                ),
                @JsonSubTypes.Type(
                        name = "in_app_notification",
                        value = InAppNotificationContent.class
                )
        }
)
public class NotificationContent<D extends NotificationContent.NotificationData> extends TargetEventInfo {
    public static final String NOTIFICATION_TYPE_PROPERTY_NAME = "notification_type";
    NotificationType notificationType;
    D data;

    @JsonIgnore
    public NotificationType getNotificationType() {
        return notificationType;
    }

    // Receives the raw type string; for example "live_app_script" becomes LIVE_APP_SCRIPT, while
    // an unlisted value becomes UNDEFINED rather than failing.
    @JsonProperty(NOTIFICATION_TYPE_PROPERTY_NAME)
    void setNotificationTypePersistent(final String notificationType) {
        this.notificationType = NotificationType.fromValue(notificationType);
    }

    public D getData() {
        return data;
    }

    @JsonProperty("data")
    void setData(D data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NotificationContent{" +
                "notificationType=" + notificationType +
                ", data=" + data +
                ", eventId=" + getEventId() +
                ", personId=" + getPersonId() +
                '}';
    }

    // Empty payload base with no fields; the bound on D requires each subclass's data type to
    // extend it.
    public static class NotificationData {
        @Override
        public String toString() {
            return "NotificationData{}";
        }
    }
}
