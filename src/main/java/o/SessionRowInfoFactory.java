/*
 * Builds SessionRowInfo objects for session rows from RenderValues. The base factory's
 * preCalculateSessionRow fills the shared fields, and then seven string values are read by key.
 * All three public entry points go through one private builder, so they give the same result for
 * the same input.
 */
package o;

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.ui.inflaters.rowinfo.SessionRowInfo;
import com.prirero.android.utils.RenderValues;

public final class SessionRowInfoFactory extends RowInfoFactory {
    @Override // o.RowInfoFactory
    public final BaseSessionRowInfo preCalculateSessionRow(RenderValues renderValues) {
        return buildSessionRowInfo(renderValues);
    }

    @Override // o.RowInfoFactory
    public final BaseRowInfo fillRowInfo(RenderValues renderValues) {
        return buildSessionRowInfo(renderValues);
    }

    @Override // o.RowInfoFactory
    public final RowInfo preCalculateRow(RenderValues renderValues) {
        return buildSessionRowInfo(renderValues);
    }

    private SessionRowInfo buildSessionRowInfo(RenderValues renderValues) {
        // Calling super rather than this keeps this from recursing into the override above; the
        // cast throws ClassCastException if the parent returns another type.
        SessionRowInfo sessionRowInfo = (SessionRowInfo) super.preCalculateSessionRow(renderValues);
        // Each key, such as tag_color, fills the field with the matching camel-case name, here
        // tagColor.
        sessionRowInfo.tag = renderString(renderValues, "tag");
        sessionRowInfo.tagColor = renderString(renderValues, "tag_color");
        sessionRowInfo.tagTitleColor = renderString(renderValues, "tag_title_color");
        sessionRowInfo.tagBorderColor = renderString(renderValues, "tag_border_color");
        sessionRowInfo.trackIndicatorColor = renderString(renderValues, "track_indicator_color");
        sessionRowInfo.start = renderString(renderValues, "start");
        sessionRowInfo.registered = renderString(renderValues, "registered");
        return sessionRowInfo;
    }

    @Override // o.RowInfoFactory
    public final BaseRowInfo createInfo() {
        return new SessionRowInfo();
    }

    @Override // o.RowInfoFactory
    public final RowInfo createInfoObject() {
        return new SessionRowInfo();
    }
}
