package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;

import java.io.Serializable;

/**
 * An action run when a row is swiped: the direction it answers to, the colour and icon shown under
 * the row while swiping, and the app script it runs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SwipeAction implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("direction")
    private Direction direction = Direction.ANY;

    @JsonProperty("background_color")
    private String backgroundColor;

    @JsonProperty("icon")
    private String icon;

    @JsonProperty("icon_tint")
    private String iconTint;

    @JsonProperty("action")
    private AppScriptInfo action;

    public Direction getDirection() {
        return direction;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconTint() {
        return iconTint;
    }

    public AppScriptInfo getAction() {
        return action;
    }

    /** The swipe that was made on a row and the action it answers to. */
    public static class Info {
        public final SwipeAction action;
        public final int position;

        public Info(SwipeAction action, int position) {
            this.action = action;
            this.position = position;
        }
    }

    public enum Direction {
        ANY, LEFT, RIGHT;

        /** Matches "any", "left" and "right" in any case; anything else answers both directions. */
        @JsonCreator
        public static Direction fromString(String value) {
            for (Direction d : values()) {
                if (d.name().equalsIgnoreCase(value)) {
                    return d;
                }
            }
            return ANY;
        }
    }
}
