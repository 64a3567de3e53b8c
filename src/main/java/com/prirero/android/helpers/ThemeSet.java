package com.prirero.android.helpers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.prirero.android.models.navdoc.NavDoc;

/** The theme document's sections: the default directives and per-nav overrides. */
public final class ThemeSet {

    private final JsonNode doc;

    /** The per-nav section, by nav id. */
    public final JsonNode mNavs;

    public ThemeSet(JsonNode doc) {
        this.doc = doc;
        this.mNavs = doc.path("navs");
    }

    public JsonNode getDefault() {
        return doc.path("default");
    }

    /** The activation screens' section (button colours), or null when the theme has none. */
    public JsonNode getActivationScreens() {
        JsonNode screens = doc.path("activation_screens");
        return screens.isMissingNode() ? null : screens;
    }

    /** The directives of the nav with this id, or a copy of the default ones when it has none; always an object (callers add to it). */
    public JsonNode getNav(String navId) {
        JsonNode nav = doc.path("navs").path(navId == null ? "" : navId);
        return nav.isObject() ? nav : getDefault().isObject() ? getDefault().deepCopy() : JsonNodeFactory.instance.objectNode();
    }

    /** The directives of this nav document, or the default ones when it has none. */
    public JsonNode getNav(NavDoc doc) {
        return getNav(doc == null ? null : doc.getId());
    }
}
