package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.prirero.android.NavDirectionsType;
import com.prirero.android.models.DataSource;
import com.prirero.android.models.ToolbarItem;
import com.prirero.android.models.actions.NavigationBarAction;
import com.prirero.android.models.ds.SourceLoader;
import com.prirero.android.modules.meeting.data.MeetingNavDoc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A server-driven screen ("nav"): its id, title, translations, data-source context and toolbar. Its "type" picks the
 * subclass when a map is read as a NavDoc; the subclasses carry @JsonTypeInfo(use = NONE) so that reading one of them
 * directly needs no type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true,
        defaultImpl = NavDoc.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = BlocksListNavDoc.class, name = "blocks_list_nav"),
        @JsonSubTypes.Type(value = AgendaNavDoc.class, name = "agenda_nav"),
        @JsonSubTypes.Type(value = SearchableAndFilterableNavDoc.class, name = "list_nav"),
        @JsonSubTypes.Type(value = DocumentNavDoc.class, name = "document_nav"),
        @JsonSubTypes.Type(value = MediaNavDoc.class, name = "media_nav"),
        @JsonSubTypes.Type(value = ScannerNavDoc.class, name = "scanner_nav"),
        @JsonSubTypes.Type(value = MessageNavDoc.class, names = {"conversation_nav", "newmessage_nav"}),
        @JsonSubTypes.Type(value = MeetingNavDoc.class, name = "newmeeting_nav"),
        @JsonSubTypes.Type(value = NoteNavDoc.class, name = "note_nav")
})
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
    @JsonProperty("remote_ds_filters")
    private Map<String, Object> remoteDsFilters;
    @JsonProperty("nav_bar_actions")
    private ArrayList<NavigationBarAction> navigationBarActions = new ArrayList<>();
    @JsonProperty("type")
    private String type;
    @JsonProperty("mustache_templates")
    private HashMap<String, Object> mustacheTemplates = new HashMap<>();
    private transient SourceLoader sourceLoader;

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

    /** The doc's templates by name, rendered against each row's values. */
    public Map<String, Object> getMustacheTemplates() {
        return mustacheTemplates;
    }

    /** The template named key, or null. */
    public String getMustacheTemplate(String key) {
        Object template = mustacheTemplates.get(key);
        return template == null ? null : template.toString();
    }

    /** Loads the rows of the doc's data source; one loader per doc, so a reload reaches its collectors. */
    @JsonIgnore
    public SourceLoader getSourceLoader() {
        if (sourceLoader == null) {
            sourceLoader = SourceLoader.forDataSource(dataSource, id);
        }
        return sourceLoader;
    }

    /** The screen this doc opens, from its type (and its id for the view names). */
    @JsonIgnore
    public NavDirectionsType getNavDirectionsType() {
        return type == null ? NavDirectionsType.UNKNOWN : NavDirectionsType.fromNavString(id == null ? "" : id, type);
    }

    /** The paged source of a list screen (its "path"); null when the list is not paged. */
    public Map<String, Object> getRemoteDs() {
        return remoteDs;
    }

    /** Where a paged list gets its remote filters ("path") and which ones ("filters"); null without any. */
    public Map<String, Object> getRemoteDsFilters() {
        return remoteDsFilters;
    }

    public List<ToolbarItem> getToolbar() {
        return toolbar;
    }

    /** The actions the screen offers in its navigation bar (e.g. "feed-ui/create-post"). */
    public List<NavigationBarAction> getNavigationBarActions() {
        return navigationBarActions;
    }
}
