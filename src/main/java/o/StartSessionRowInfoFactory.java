package o;

import com.prirero.android.helpers.CouchTyper;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.ui.inflaters.rowinfo.Session2RowInfo;
import com.prirero.android.utils.RenderValues;

public final class StartSessionRowInfoFactory extends RowInfoFactory {
    @Override
    public final BaseSessionRowInfo preCalculateSessionRow(RenderValues renderValues) {
        return buildRowInfo(renderValues);
    }

    @Override
    public final BaseRowInfo fillRowInfo(RenderValues renderValues) {
        return buildRowInfo(renderValues);
    }

    @Override
    public final RowInfo preCalculateRow(RenderValues renderValues) {
        return buildRowInfo(renderValues);
    }

    // Fills the session row info created by the parent factory with the session-specific values.
    private Session2RowInfo buildRowInfo(RenderValues renderValues) {
        Session2RowInfo session2RowInfo = (Session2RowInfo) super.preCalculateSessionRow(renderValues);
        session2RowInfo.start = renderString(renderValues, "start");
        session2RowInfo.end = renderString(renderValues, "end");
        session2RowInfo.fullLineTitle = renderString(renderValues, "full_line_title");
        session2RowInfo.tag = renderString(renderValues, "tag");
        session2RowInfo.registered = renderString(renderValues, "registered");
        session2RowInfo.tagColor = renderString(renderValues, "tag_color");
        session2RowInfo.tagFontColor = renderString(renderValues, "tag_font_color");
        // No end_date_hidden renders "", which is no flag (null), not false.
        String endDateHidden = renderString(renderValues, "end_date_hidden");
        session2RowInfo.endDateHidden = endDateHidden.isEmpty() ? null : CouchTyper.asBoolean(endDateHidden);
        return session2RowInfo;
    }

    @Override
    public final BaseRowInfo createInfo() {
        return new Session2RowInfo();
    }

    @Override
    public final RowInfo createInfoObject() {
        return new Session2RowInfo();
    }
}
