package com.prirero.android.utils.websockets.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prirero.android.utils.ObjectMapperFactory;

import java.io.Serializable;

import common.Logger;

public abstract class WebSocketMessage implements Serializable {

    private static ObjectMapper objectMapper = ObjectMapperFactory.create();
    @JsonProperty("replyId")
    protected String replyId;

    protected String type;

    /**
     * Sets the id under which the server should reply to this message.
     *
     * @param replyId id under which the server should reply to this message
     * @return this
     */
    public WebSocketMessage expectResponseFromServer(String replyId) {
        this.replyId = replyId;
        return this;
    }

    @Override
    public String toString() {
        // Serializes this message to JSON with the shared mapper. On failure the error is logged
        // and Object's default string is returned, so JsonProcessingException never escapes.
        try {
            return objectMapper.writeValueAsString(this);
        } catch (JsonProcessingException ex) {
            Logger.error(ex);
            return super.toString();
        }
    }

    /**
     * Each subclass supplies the JSON "type" value through this getter.
     */
    @JsonProperty("type")
    public abstract String getType();

}
