package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.FilterSettings;
import com.prirero.android.models.NoDataPlaceholder;

import java.util.List;

/**
 * A nav whose rows can be searched (NavDoc's "searchable") and filtered: its filter settings, the
 * template a row is searched by and the placeholder shown when a search or filter finds nothing.
 */
public class SearchableAndFilterableNavDoc extends RenderableNavDoc {

    private static final long serialVersionUID = 1L;

    @JsonProperty("filters")
    private List<FilterSettings> filterSettings;

    @JsonProperty("search")
    private String searchTemplate;

    @JsonProperty("nothing_found")
    private NoDataPlaceholder nothingFoundPlaceholder;

    @JsonProperty("nothing_match")
    private NoDataPlaceholder nothingMatchPlaceholder;

    public List<FilterSettings> getFilterSettings() {
        return filterSettings;
    }

    public String getSearchTemplate() {
        return searchTemplate;
    }

    public NoDataPlaceholder getNothingFoundPlaceholder() {
        return nothingFoundPlaceholder;
    }

    /** The placeholder shown when a search or the filters match no row; null for the default texts. */
    public NoDataPlaceholder getNothingMatchPlaceholder() {
        return nothingMatchPlaceholder;
    }
}
