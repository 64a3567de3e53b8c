/*
 * Stores row render settings for a sessions list, both as one default and as a map keyed by
 * session type, and resolves a session type to its RowRenderType and its row theme override. Both
 * views are filled from the same "render" JSON value by setRenderInfoPersistent. Every lookup
 * returns a fresh empty RowRenderInfo when nothing is stored, so callers never receive null render
 * info.
 */
package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.prirero.android.fragments.SessionsNavFragment;
import com.prirero.android.utils.ObjectMapperFactory;

import java.util.Map;

@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
public class SessionsNavDoc extends SearchableAndFilterableNavDoc {

    private static final long serialVersionUID = -6733387726704993020L;

    /**
     * render info for the nav as a whole
     */
    private RenderableNavDoc.RowRenderInfo baseRender;

    /**
     * per type of session render info, keys are the session types
     */
    private Map<String, RenderableNavDoc.RowRenderInfo> perSessionTypeRenders;

    @Override
    public RenderableNavDoc.RowRenderInfo getRenderInfo() {
        // The empty fallback is a new instance on each call, so changes made to it are not kept.
        return baseRender != null ? baseRender : new RenderableNavDoc.RowRenderInfo();
    }


    @JsonProperty("render")
    void setRenderInfoPersistent(Object sessionRenderInfo) {
        final ObjectMapper mapper = ObjectMapperFactory.getMapper();
        final TypeFactory typeFactory = mapper.getTypeFactory();
        perSessionTypeRenders = mapper.convertValue(sessionRenderInfo, typeFactory.constructMapLikeType(Map.class, String.class, RenderableNavDoc.RowRenderInfo.class));
        baseRender = mapper.convertValue(sessionRenderInfo, RenderableNavDoc.RowRenderInfo.class);
    }


    /**
     * @return the render info for specified session type, if not found, an empty one
     */
    @SuppressWarnings("SameParameterValue")
    @Override
    public RenderableNavDoc.RowRenderInfo getRenderInfo(String sessionType) {
        // A null map, a missing key or a key mapped to null all end in the empty fallback.
        RenderableNavDoc.RowRenderInfo rowRenderInfo = perSessionTypeRenders != null ? perSessionTypeRenders.get(sessionType) : null;
        return rowRenderInfo != null ? rowRenderInfo : new RenderableNavDoc.RowRenderInfo();
    }

    @Override
    public RowRenderType getRowRenderType(String typeAsString) {
        // A null rowNavRenderType gives RowRenderType.Null, and an unrecognised one gives
        // TextDoubleRow.
        return RowRenderType.fromString(getRenderInfo(typeAsString).rowNavRenderType);
    }

    @Override
    public JsonNode getSessionRowThemeOverride(SessionsNavFragment.SessionType type) {
        // Looks up by the session type's value string and may return null when that render info
        // sets no theme override.
        return getRenderInfo(type.getValue()).rowThemeOverride;
    }
}
