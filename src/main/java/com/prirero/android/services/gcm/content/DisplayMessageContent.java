/*
 * Models the payload of a message push. NotificationContent is parameterised with MessageData,
 * whose public fields Jackson fills from the snake_case keys named on each.
 */
package com.prirero.android.services.gcm.content;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;

/** Push of a message (chat, poll…) to show as a notification or hand to an app script. */
public class DisplayMessageContent extends NotificationContent<DisplayMessageContent.MessageData> {

    /**
     * Unknown keys in the push data are skipped instead of failing the parse.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MessageData extends NotificationContent.NotificationData {
        @JsonProperty("notification_id")
        public String notificationId;
        /**
         * Nested title and body, read as a MessageInfo.
         */
        @JsonProperty("message")
        public MessageInfo message;
        @JsonProperty("notification_js_info")
        public AppScriptInfo notificationJsInfo;
        @JsonProperty("handle_message_js_info")
        public AppScriptInfo handleMessageJsInfo;
        @JsonProperty("ctx")
        public String ctx;
        @JsonProperty("doc_id")
        public String docId;
        @JsonProperty("execution_id")
        public String executionId;
        @JsonProperty("type")
        public String type;
    }
}
