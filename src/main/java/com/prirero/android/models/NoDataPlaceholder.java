/*
 * Describes the text and navigation events shown when there is no data. Jackson fills the
 * annotated fields directly because getter and setter detection is disabled, and each text getter
 * renders its template against empty render values on every call.
 */
package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.utils.RenderValues;

import java.io.Serializable;
import java.util.ArrayList;

import common.TemplateRenderer;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class NoDataPlaceholder implements Serializable {

    private static final long serialVersionUID = -1132188588867630959L;
    @JsonProperty("title_text")
    String mTitleTemplate;

    @JsonProperty("subtitle_text")
    String mDescriptionTemplate;

    @JsonProperty("button_text")
    String mButtonCaptionTemplate;

    @JsonProperty("on")
    ArrayList<NavEvent> mNavEventSpecs;

    public String getTitle() {
        // An absent template returns null instead of being rendered, and nothing is cached, so
        // each call renders again.
        return mTitleTemplate == null ? null : TemplateRenderer.render(mTitleTemplate, new RenderValues());
    }

    public String getDescription() {
        return mDescriptionTemplate == null ? null : TemplateRenderer.render(mDescriptionTemplate, new RenderValues());
    }

    public String getButtonCaption() {
        return mButtonCaptionTemplate == null ? null : TemplateRenderer.render(mButtonCaptionTemplate, new RenderValues());
    }

    public ArrayList<NavEvent> getNavEventSpecs() {
        // A missing "on" list is replaced by an empty one kept in the field, so items a caller
        // adds are still there on the next call.
        if (mNavEventSpecs == null) {
            mNavEventSpecs = new ArrayList<>();
        }
        return mNavEventSpecs;
    }
}
