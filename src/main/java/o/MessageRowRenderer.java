/*
 * Turns a RenderValues map into a MessageRowInfo. fillRowInfo and preCalculateRow both run
 * buildInfo, so the full and precalculated rows carry the same fields.
 */
package o;

import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.MessageRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.utils.RenderValues;

public final class MessageRowRenderer extends BaseRowInfoRenderer {
    private static String bodyKey = "body";
    private static String creationTimeKey = "creation_formatted_time";
    private static String levelColorKey = "level_color";
    private static String levelKey = "level";
    private static String textColorKey = "text_color";
    private static String timeKey = "time";

    @Override
    public final BaseRowInfo fillRowInfo(RenderValues renderValues) {
        return buildInfo(renderValues);
    }

    @Override
    public final RowInfo preCalculateRow(RenderValues renderValues) {
        return buildInfo(renderValues);
    }

    /**
     * Starts from the base fill, which must return a MessageRowInfo for the cast to hold, then
     * adds the message fields. A missing level or color key is read as an empty string.
     */
    private MessageRowInfo buildInfo(RenderValues renderValues) {
        String str;
        MessageRowInfo messageRowInfo = (MessageRowInfo) super.fillRowInfo(renderValues);
        messageRowInfo.body = renderString(renderValues, bodyKey);
        // A preformatted creation time is used as it is; otherwise the rendered time value is
        // used.
        if (renderValues.get(creationTimeKey) == null) {
            str = renderString(renderValues, timeKey);
        } else {
            str = renderValues.get(creationTimeKey).toString();
        }
        messageRowInfo.time = str;
        messageRowInfo.status = renderString(renderValues, "status");
        Object level = renderValues.get(levelKey);
        // Upper-cased for display, e.g. "warning" becomes "WARNING". A missing level gives an
        // empty label, which bindView hides.
        messageRowInfo.level = (level == null ? "" : level.toString()).toUpperCase();
        ThemeHelper instance = ThemeHelper.getInstance();
        Object levelColor = renderValues.get(levelColorKey);
        // -1 is the default handed to parseColor for both colors.
        messageRowInfo.levelColor = instance.parseColor(levelColor == null ? "" : levelColor.toString(), -1);
        ThemeHelper instance2 = ThemeHelper.getInstance();
        Object textColor = renderValues.get(textColorKey);
        messageRowInfo.textColor = instance2.parseColor(textColor != null ? textColor.toString() : "", -1);
        return messageRowInfo;
    }

    @Override
    public final BaseRowInfo createInfo() {
        return new MessageRowInfo();
    }

    @Override
    public final RowInfo createInfoObject() {
        return new MessageRowInfo();
    }
}
