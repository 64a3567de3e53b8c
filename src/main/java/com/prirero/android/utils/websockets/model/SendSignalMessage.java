package com.prirero.android.utils.websockets.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/** Sends a signal (its own "type" and payload) to the sockets registered for its type. */
public class SendSignalMessage extends WebSocketMessage {
    @JsonProperty("signal")
    private final Map<String, Object> signal;

    public SendSignalMessage(Map<String, Object> signal) {
        this.signal = signal;
    }

    @Override
    public String getType() {
        return "sendSignal";
    }
}
