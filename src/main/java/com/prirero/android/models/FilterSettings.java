/*
 * Binds one filter definition from JSON through the package-private annotated setters, because
 * field auto-detection is turned off and only those methods receive the "title", "values", "key"
 * and "mode" properties. The "key" template is later rendered against a row's values and split
 * into the row's choice values, while the "mode" string is reduced to the two flags reset and
 * collapsed.
 */
package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.utils.RenderValues;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import common.TemplateRenderer;

/**
 * Model for handling filter configuration
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
public class FilterSettings implements Serializable {
    private static final long serialVersionUID = 1084344038526930886L;

    /**
     * Possible filter settings on Spotman
     */
    private static String listFilterModeValue = "list";
    /**
     * Each mode constant is compared with the incoming mode string in setResetModePersistent.
     */
    private static String collapsedFilterModeValue = "sublist";
    private static String resetModeValue = "reset";

    // Binded data
    String titleTemplate;
    List<String> predefinedValues;
    String templateForComparison;
    boolean reset;
    private boolean collapsed;

    public String getTitleTemplate() {
        return titleTemplate;
    }

    @JsonProperty("title")
    void setTitleTemplate(String titleTemplate) {
        this.titleTemplate = titleTemplate;
    }

    public List<String> getPredefinedValues() {

        // A missing "values" property yields the shared immutable empty list, so callers can
        // iterate without null checks but must not add to the result.
        return predefinedValues == null ? Collections.<String>emptyList() : predefinedValues;
    }

    @JsonProperty("values")
    void setPredefinedValues(List<String> predefinedValues) {
        this.predefinedValues = predefinedValues;
    }

    /**
     * Get all values for filter choice of this row
     *
     * @param valuesHolder that contains values for rendering
     * @return array list of values
     */
    @JsonIgnore
    public ArrayList<String> getRenderedFilterChoiceValuesForRow(RenderValues valuesHolder) {
        // Extract filter choice values
        String val = TemplateRenderer.render(getTemplateForComparison(), valuesHolder);
        ArrayList<String> values;
        // The rendered key may hold several choices joined by '|': "a|b||c" splits into [a, b, "",
        // c], and the empty entries are then removed, giving [a, b, c].
        if (val.contains("|")) {
            String[] choices = val.split("\\|");
            values = new ArrayList<>(Arrays.asList(choices));
        } else {
            values = new ArrayList<>(1);
            values.add(val);
        }
        // Removes every empty string, including the one from a key that renders to "", which
        // leaves an empty list rather than [""].
        values.removeAll(Collections.singletonList(""));

        return values;
    }

    public String getTemplateForComparison() {
        return templateForComparison;
    }

    @JsonProperty("key")
    void setTemplateForComparison(String templateForComparison) {
        this.templateForComparison = templateForComparison;
    }

    @JsonIgnore
    public boolean isReset() {
        return reset;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    @JsonProperty("mode")
    void setResetModePersistent(String mode) {
        // Both flags are recomputed on every call: "reset" sets only reset, "sublist" sets only
        // collapsed, and any other value, null included, clears both because equals(null) is
        // false.
        reset = resetModeValue.equals(mode);
        collapsed = collapsedFilterModeValue.equals(mode);
    }
}
