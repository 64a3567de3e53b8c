/*
 * Holds the menu screen's document as Jackson reads it: the header docs, the row docs and a
 * banner-layout flag, with unknown keys ignored and no "type" property needed to read it directly.
 */
package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.prirero.android.models.SpotManRowNavDoc;

import java.util.ArrayList;
import java.util.List;

/** The menu screen (enum_nav): header rows first, then the menu's rows. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
public class EnumNavDoc extends NavDoc {

    private static final long serialVersionUID = 1L;

    @JsonProperty("headers")
    private ArrayList<RenderableNavDoc> headers;

    @JsonProperty("elements")
    private ArrayList<SpotManRowNavDoc> elements;

    @JsonProperty("banner_layout_enabled")
    private boolean bannerLayoutEnabled;

    /** Never null. */
    public List<RenderableNavDoc> getHeaders() {
        // A missing list is replaced by an empty one kept in the field, so later calls return that
        // same list and additions to it stay.
        if (headers == null) {
            headers = new ArrayList<>();
        }
        return headers;
    }

    /**
     * Unlike getHeaders, returns null when the JSON has no "elements".
     */
    public List<SpotManRowNavDoc> getElements() {
        return elements;
    }

    public boolean isBannerLayoutEnabled() {
        return bannerLayoutEnabled;
    }
}
