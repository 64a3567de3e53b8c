package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.navdoc.RenderableNavDoc;

/** A row of the spot man menu (enum nav): a renderable row that may be placed in the bottom nav bar instead. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpotManRowNavDoc extends RenderableNavDoc {

    private static final long serialVersionUID = 1L;

    /** The bottom bar reads the same key from the menu's items (BottomNavigationViewModel). */
    @JsonProperty("is_in_nav_bar")
    private boolean inNavBar;

    public boolean isInNavBar() {
        return inNavBar;
    }
}
