package com.prirero.android.utils.analytics.properties;

import common.BaseViewProperty;

/**
 * Analytics property describing a navigation: the view name, its identifier and title,
 * the views navigated from and to, whether it came from the cache, the connection mode
 * and the referrer.
 */
public class NavProperty extends BaseViewProperty {
    public String name;
    public String viewId;
    public String title;
    public String fromView;
    public String toView;
    /**
     * Stays false unless setFromCache is called.
     */
    public boolean fromCache = false;
    public ConnectionModeType connectionMode;
    public String referrer;
    public String action;
    /** The screen's data-source type, app-script path and request URL, sent when set. */
    public String dsType;
    public String asPath;
    public String requestUrl;

    public final void setAction(String value) {
        this.action = value;
    }

    public final void setToView(String value) {
        this.toView = value;
    }


    public final void setName(String value) {
        this.name = value;
    }

    public final void setFromView(String value) {
        this.fromView = value;
    }

    public final void setFromCache(boolean value) {
        this.fromCache = value;
    }

    public final void setConnectionMode(ConnectionModeType connectionMode) {
        this.connectionMode = connectionMode;
    }

    /**
     * Enum for the connectionMode property
     */
    public enum ConnectionModeType {
        ONLINE("online"),
        OFFLINE("offline");

        private String value;

        ConnectionModeType(String value) {
            this.value = value;
        }

        /**
         * A null argument throws NullPointerException on unboxing. Only true gives ONLINE, and
         * false gives OFFLINE.
         */
        public static ConnectionModeType fromBoolean(Boolean online) {
            if (online) {
                return ONLINE;
            }
            return OFFLINE;
        }

        /**
         * Returns the lowercase value, so ONLINE prints as "online". Use name() for the constant
         * name.
         */
        @Override
        public final String toString() {
            return value;
        }

    }
}
