/*
 * Maps the wire string of a push notification's type to a constant; fromValue compares with
 * null-safe equality, so null matches UNDEFINED and any unlisted string also falls back to
 * UNDEFINED.
 */
package com.prirero.android.services.gcm;

import java.util.Objects;

public enum NotificationType {
    EVEN_REMOVAL("event_removal"),
    LIVE_APP_SCRIPT("live_app_script"),
    DISPLAY_NOTIFICATION("display_notification"),
    IN_APP_NOTIFICATION("in_app_notification"),
    UNDEFINED(null);

    private final String value;

    private NotificationType(String value) {
        this.value = value;
    }

    public static NotificationType fromValue(String str) {
        for (NotificationType val : values()) {
            if (Objects.equals(val.value, str)) {
                return val;
            }
        }
        return UNDEFINED;
    }
}
