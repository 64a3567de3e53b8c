/*
 * A JSON-bound button that runs an app script. It holds a label, an icon URL, a selected flag, an
 * order and the AppScriptInfo action, and any unknown keys are ignored. Only the label and the
 * icon URL have setters; the other fields are set only when the JSON is read.
 */
package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

/** A button of a block or feed toolbar that runs an app script. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppScriptButton implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("label")
    private String label;

    @JsonProperty("icon_url")
    private String iconUrl;

    /**
     * False when the key is absent.
     */
    @JsonProperty("selected")
    private boolean selected;

    /**
     * Zero when the key is absent.
     */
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

    /** Equal by value, as the feed's replies are compared when an insert arrives (BaseFeedBlockCreator). */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof AppScriptButton)) return false;
        AppScriptButton that = (AppScriptButton) obj;
        // Objects.equals treats two nulls as equal. The action is compared through
        // AppScriptInfo.equals, which checks path, params and params list.
        return selected == that.selected && order == that.order && Objects.equals(label, that.label)
                && Objects.equals(iconUrl, that.iconUrl) && Objects.equals(action, that.action);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal buttons hash alike.
        return Objects.hash(label, iconUrl, selected, order, action);
    }
}
