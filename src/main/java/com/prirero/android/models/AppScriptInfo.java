package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An app script to run: its path (such as "chats/participants_search") and the params sent with it.
 * A batch call sends a list of param maps instead of one map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AppScriptInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Nav bar actions name the script under "target". */
    @JsonProperty("path")
    @JsonAlias("target")
    private String path;

    @JsonProperty("params")
    private Map<String, Object> params = new LinkedHashMap<>();

    @JsonProperty("params_list")
    private List<Map<String, Object>> paramsList;

    public AppScriptInfo() {
    }

    public AppScriptInfo(String path) {
        this(path, null, null);
    }

    public AppScriptInfo(String path, Map<String, ?> params) {
        this(path, params, null);
    }

    public AppScriptInfo(String path, Map<String, ?> params, List<? extends Map<String, ?>> paramsList) {
        this.path = path;
        setParams(params);
        if (paramsList != null) {
            this.paramsList = new ArrayList<>();
            for (Map<String, ?> item : paramsList) {
                this.paramsList.add(new LinkedHashMap<>(item));
            }
        }
    }

    /** A copy whose params map can be changed without touching the original. */
    public static AppScriptInfo clone(AppScriptInfo info) {
        return new AppScriptInfo(info.path, info.params, info.paramsList);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The params map, kept as a changeable copy of what was given. */
    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, ?> params) {
        this.params = params == null ? new LinkedHashMap<>() : new LinkedHashMap<>(params);
    }

    public List<Map<String, Object>> getParamsList() {
        return paramsList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) return false;
        AppScriptInfo that = (AppScriptInfo) obj;
        return Objects.equals(path, that.path) && Objects.equals(params, that.params) && Objects.equals(paramsList, that.paramsList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params, paramsList);
    }

    @Override
    public String toString() {
        return "AppScriptInfo{path='" + path + "', params=" + params + '}';
    }
}
