package com.prirero.android.utils.websockets.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/** Asks the signal server to send this socket the signals of one type. */
public class RegisterToSignalMessage extends WebSocketMessage {
    @JsonProperty("signalType")
    private final String signalType;

    public RegisterToSignalMessage(String signalType) {
        this.signalType = signalType;
    }

    @Override
    public String getType() {
        return "registerToSignal";
    }
}
