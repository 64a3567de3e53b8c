/*
 * Models an event-removal push, whose data adds only the message to show after the removal.
 */
package com.prirero.android.services.gcm.content;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Push telling that the participant was removed from an event. */
public class EventRemovalContent extends NotificationContent<EventRemovalContent.EventRemovalData> {

    /**
     * Unknown data keys are ignored, so only post_removal_message is read here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventRemovalData extends NotificationContent.NotificationData {
        @JsonProperty("post_removal_message")
        public MessageInfo postRemovalMessage;
    }
}
