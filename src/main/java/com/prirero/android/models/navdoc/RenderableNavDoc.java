package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.fragments.SessionsNavFragment;
import com.prirero.android.models.NavEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A nav document whose data-source rows are drawn as rows: how to render them ("render": row type, theme override,
 * grid or list) and the nav events a tapped row runs ("on").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
public class RenderableNavDoc extends NavDoc {

    private static final long serialVersionUID = 1L;

    @JsonProperty("render")
    private RowRenderInfo renderInfo;

    @JsonProperty("on")
    private ArrayList<NavEvent> navEventSpecs;

    /** Never null: a doc without "render" gets an empty one. */
    public RowRenderInfo getRenderInfo() {
        if (renderInfo == null) {
            renderInfo = new RowRenderInfo();
        }
        return renderInfo;
    }

    /** The render info for rows of the given type; the doc's own unless a subclass keeps one per type. */
    public RowRenderInfo getRenderInfo(String type) {
        return getRenderInfo();
    }

    /** The row type named by the render info; TextDoubleRow for an unknown name, Null without one. */
    @JsonIgnore
    public RowRenderType getRowRenderType() {
        return RowRenderType.fromString(getRenderInfo().rowNavRenderType);
    }

    /** The row type of rows of the given type; the doc's own unless a subclass keeps one per type. */
    public RowRenderType getRowRenderType(String type) {
        return getRowRenderType();
    }

    /** The row theme the doc sets over the event theme's, or null. */
    public JsonNode getRowThemeOverride() {
        return getRenderInfo().rowThemeOverride;
    }

    /** The row theme the doc sets over the event theme's for rows of the given session type; the doc's own unless a subclass keeps one per type. */
    public JsonNode getSessionRowThemeOverride(SessionsNavFragment.SessionType type) {
        return getRowThemeOverride();
    }

    public boolean useGridLayout() {
        return getRenderInfo().grid;
    }

    /** Never null. */
    public List<NavEvent> getNavEventSpecs() {
        if (navEventSpecs == null) {
            navEventSpecs = new ArrayList<>();
        }
        return navEventSpecs;
    }

    /** How the rows are drawn: the row type's name (a RowRenderType string), the theme override, grid or list. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowRenderInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        @JsonProperty("row_type")
        public String rowNavRenderType;

        @JsonProperty("theme")
        public JsonNode rowThemeOverride;

        @JsonProperty("grid")
        public boolean grid;

        @JsonProperty("pagination")
        public PaginationTemplates paginationTemplates = new PaginationTemplates();
    }

    /** How rows are split into pages: the template of a page's title, rendered with each row's values. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaginationTemplates implements Serializable {

        private static final long serialVersionUID = 1L;

        @JsonProperty("title")
        public String title;
    }
}
