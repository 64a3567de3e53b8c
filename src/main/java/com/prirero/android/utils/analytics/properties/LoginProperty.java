package com.prirero.android.utils.analytics.properties;

import com.prirero.android.models.ActivationInfo;

import o.EventProperty;

/**
 * Analytics property describing a login: its state, its type and a login count.
 */
public final class LoginProperty extends EventProperty {
    /**
     * Ko and Unknown are the other outcomes besides Ok.
     */
    public State state;
    public ActivationInfo.Type type;
    /**
     * Boxed, so it stays null until a count is set.
     */
    public Integer count;

    public String appBranding;
    public String username;
    /**
     * Boxed, so it stays null when the login had no error.
     */
    public Integer errorCode;

    public final void setAppBranding(String appBranding) {
        this.appBranding = appBranding;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public final void setState(State state) {
        this.state = state;
    }

    public final void setType(ActivationInfo.Type type) {
        this.type = type;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Each constant carries its lowercase string in value.
     */
    public enum State {
        Ok("ok"),
        Ko("ko"),
        Unknown("unknown");

        public String value;

        State(String value) {
            this.value = value;
        }
    }
}
