/*
 * Presents a recipient whose id, token, name, sender and search text come from templates named in
 * a field mapping and rendered against that recipient's own data map. The second constructor takes
 * id and token directly and creates no render values. toString supplies the search text, computed
 * once and cached.
 */
package com.prirero.android.models;

import com.prirero.android.utils.RenderValues;

import java.util.Map;

import common.TemplateRenderer;

/**
 * Unified wrapping class for different user/recipient representations
 */
public class Recipient {
    protected String idTemplate;
    protected String tokenTemplate;
    private String cachedSearchString;
    private RenderValues localRenderValues;

    protected String searchTemplate;
    protected String nameTemplate;
    protected String senderTemplate;

    /**
     * Templates are read from the mapping keys "pid", "search", "token", "name" and "sender"; a
     * missing key leaves that template null, and a non-String value fails the cast with
     * ClassCastException.
     */
    public Recipient(Map<String, Object> map, Map<String, Object> fieldMapping) {
        localRenderValues = new RenderValues(map);
        this.idTemplate = (String) fieldMapping.get("pid");
        this.searchTemplate = (String) fieldMapping.get("search");
        this.tokenTemplate = (String) fieldMapping.get("token");
        this.nameTemplate = (String) fieldMapping.get("name");
        this.senderTemplate = (String) fieldMapping.get("sender");
    }

    public Recipient(String id, String token) {
        this.idTemplate = id;
        this.tokenTemplate = token;
        // Seeding the cache with the token makes toString return the token without rendering
        // searchTemplate, which this constructor never sets.
        this.cachedSearchString = token;
    }

    public String getId() {
        return TemplateRenderer.render(idTemplate, localRenderValues);
    }

    public String getToken() {
        return TemplateRenderer.render(tokenTemplate, localRenderValues);
    }

    public String getName() {
        return TemplateRenderer.render(nameTemplate, localRenderValues);
    }

    public String getSenderName() {
        return TemplateRenderer.render(senderTemplate, localRenderValues);
    }

    private String getSearchTarget() {
        return TemplateRenderer.render(searchTemplate, localRenderValues);
    }

    @Override
    public String toString() {
        // The first call renders the search template and stores it, so later calls return that
        // same string.
        if (cachedSearchString == null) {
            cachedSearchString = getSearchTarget();
        }
        return cachedSearchString;
    }
}
