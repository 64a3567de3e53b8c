/*
 * A toolbar item read from a nav document's JSON, with unknown keys ignored. Its type string picks
 * one of four kinds. It carries a title, an image, a width and the NavEvents it fires. The
 * segments of a segmented control come from elements, each with its own title and events. Every
 * field is set only when the JSON is read; there are no setters.
 */
package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One item of a nav document's toolbar: a button, image button, space or segmented control. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ToolbarItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum ToolbarItemType {
        @JsonProperty("button") Button,
        @JsonProperty("image_button") ImageButton,
        @JsonProperty("space") Space,
        @JsonProperty("segmented_control") SegmentedControl
    }

    @JsonProperty("type")
    private ToolbarItemType itemType;
    @JsonProperty("title")
    private String title;
    @JsonProperty("image")
    private String image;
    /**
     * Zero when the JSON gives no width.
     */
    @JsonProperty("width")
    private int width;
    /**
     * Starts as an empty list, so a missing events key leaves it empty rather than null.
     */
    @JsonProperty("events")
    private List<NavEvent> events = new ArrayList<>();
    /**
     * Also starts empty, so an item without elements has no segments.
     */
    @JsonProperty("elements")
    private List<Element> elements = new ArrayList<>();

    public ToolbarItemType getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public List<NavEvent> getEvents() {
        return events;
    }

    public List<Element> getElements() {
        return elements;
    }

    /** A segment of a segmented control. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Element implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("title")
        private String title;
        /**
         * A segment's own events, empty when the key is absent.
         */
        @JsonProperty("events")
        private List<NavEvent> events = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public List<NavEvent> getEvents() {
            return events;
        }
    }
}
