package com.prirero.android.services.gcm.content;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;

/** Push that runs an app script in its event, or tells about it while the event is not active. */
public class LiveAppScriptContent extends NotificationContent<LiveAppScriptContent.LiveAppScriptsData> {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LiveAppScriptsData extends NotificationContent.NotificationData {
        @JsonProperty("app_script_info")
        public AppScriptInfo appScriptInfo;
        @JsonProperty("non_active_event_message")
        public MessageInfo nonActiveEventMessage;
    }
}
