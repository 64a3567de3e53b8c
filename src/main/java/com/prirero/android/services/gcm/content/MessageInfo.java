package com.prirero.android.services.gcm.content;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** Title and body of a notification that a push asks to show. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageInfo implements Serializable {
    @JsonProperty("title")
    private String title;
    @JsonProperty("body")
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
