package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.DataSource;
import com.prirero.android.models.ToolbarItem;
import com.prirero.android.models.actions.NavigationBarAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A server-driven screen ("nav"): its id, title, translations, data-source context and toolbar. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NavDoc implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("id")
    private String id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("fullscreen")
    private boolean fullscreen;
    @JsonProperty("searchable")
    private boolean searchable;
    @JsonProperty("i18n")
    private HashMap<String, Object> i18n = new HashMap<>();
    @JsonProperty("ds_context")
    private HashMap<String, Object> dsContext = new HashMap<>();
    @JsonProperty("toolbar")
    private ArrayList<ToolbarItem> toolbar = new ArrayList<>();
    @JsonProperty("analytic_params")
    private HashMap<String, Object> analyticParams;
    @JsonProperty("ds")
    private DataSource dataSource = new DataSource();
    @JsonProperty("remote_ds")
    private Map<String, Object> remoteDs;
    @JsonProperty("navigation_bar_actions")
    private ArrayList<NavigationBarAction> navigationBarActions = new ArrayList<>();

    public String getId() {
        return id;
    }

    /** The analytics values the server gives this screen (document_id, document_type, do_not_track); may be null. */
    public Map<String, Object> getAnalyticParams() {
        return analyticParams;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public Map<String, Object> getI18n() {
        return i18n;
    }

    public Map<String, Object> getDsContext() {
        return dsContext;
    }

    /** Where the screen gets its rows (the document's "ds"). */
    public DataSource getDataSource() {
        return dataSource;
    }

    /** The paged source of a list screen (its "path"); null when the list is not paged. */
    public Map<String, Object> getRemoteDs() {
        return remoteDs;
    }

    public List<ToolbarItem> getToolbar() {
        return toolbar;
    }

    /** The actions the screen offers in its navigation bar (e.g. "feed-ui/create-post"). */
    public List<NavigationBarAction> getNavigationBarActions() {
        return navigationBarActions;
    }
}
