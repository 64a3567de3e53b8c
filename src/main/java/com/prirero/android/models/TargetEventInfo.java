package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** The event (eid) and participant (pid) a push or notification is meant for. */
public class TargetEventInfo implements Serializable {
    @JsonProperty("eid")
    private String eventId;
    @JsonProperty("pid")
    private String personId;

    public TargetEventInfo() {
    }

    public TargetEventInfo(String eventId, String personId) {
        this.eventId = eventId;
        this.personId = personId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getPersonId() {
        return personId;
    }
}
