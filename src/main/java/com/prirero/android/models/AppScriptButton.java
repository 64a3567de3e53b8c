package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** A button of a block or feed toolbar that runs an app script. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppScriptButton implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("label")
    private String label;

    @JsonProperty("icon_url")
    private String iconUrl;

    @JsonProperty("selected")
    private boolean selected;

    @JsonProperty("order")
    private int order;

    @JsonProperty("action")
    private AppScriptInfo action;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getOrder() {
        return order;
    }

    public AppScriptInfo getAction() {
        return action;
    }
}
