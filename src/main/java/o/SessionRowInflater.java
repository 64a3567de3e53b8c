/*
 * Creates and fills list rows for sessions, adding a tag chip, a start time, a track indicator
 * stripe, a registered checkmark, an expander and a separator to the base row. createHolder looks
 * up every view once. bindView writes the row data and applyTheme styles each view from the row
 * theme. Both delegate to the base class first for the shared title, subtitle, image and badge.
 */
package o;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.honda.hondaevents.R;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.SessionRowInfo;

import common.Logger;

public final class SessionRowInflater extends BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo> {
    public static final class SessionViewHolder extends BaseRowInflater.RowViewHolder {
        ImageView checkView;
        ImageView expanderView;
        TextView startView;
        TextView tagView;
        View trackIndicatorView;
        View separatorView;

        public SessionViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final BaseRowInflater.RowViewHolder createHolder(View view) {
        SessionViewHolder vh = new SessionViewHolder(view);
        // findViewById gives null for ids absent from the inflated layout, which is why bindView
        // and applyTheme check each view before use, so one inflater serves layouts with or
        // without any of these views.
        vh.title = view.findViewById(R.id.title);
        vh.subtitle = view.findViewById(R.id.subtitle);
        vh.image = view.findViewById(R.id.image);
        vh.badge = view.findViewById(R.id.badge);
        vh.tagView = view.findViewById(R.id.tag);
        vh.trackIndicatorView = view.findViewById(R.id.track_indicator);
        vh.startView = view.findViewById(R.id.start);
        vh.checkView = view.findViewById(R.id.image_orange_check);
        vh.expanderView = view.findViewById(R.id.expander);
        vh.separatorView = view.findViewById(R.id.separator);

        return vh;
    }

    @Override
    public final void bindView(BaseRowInflater.RowViewHolder viewHolder, BaseRowInfo rowInfo) {
        // Both casts need a holder made by createHolder and a SessionRowInfo; any other type
        // throws ClassCastException.
        SessionViewHolder holder = (SessionViewHolder) viewHolder;
        SessionRowInfo info = (SessionRowInfo) rowInfo;

        super.bindView(holder, info);

        // The local names do not follow the fields. The chip text is info.tag, and the tag style
        // gets tagColor, tagBorderColor and tagTitleColor in that order.
        String titleKey = info.tag;
        String subtitleKey = info.tagColor;
        String startKey = info.tagTitleColor;
        String tagKey = info.tagBorderColor;
        String trackKey = info.trackIndicatorColor;

        JsonNode theme = getRowTheme();

        if(holder.tagView != null) {
            if(!TextUtils.isEmpty(titleKey)) {
                holder.tagView.setText(titleKey);
                holder.tagView.setVisibility(View.VISIBLE);
                Themer.INSTANCE.applyTextViewBackground("tag", holder.tagView, theme, subtitleKey, tagKey, startKey);
            } else {
                // INVISIBLE rather than GONE keeps the chip's space in the layout when the session
                // has no tag.
                holder.tagView.setVisibility(View.INVISIBLE);
            }
        }

        String startString = info.start;

        if(holder.startView != null) {
            if(!TextUtils.isEmpty(startString)) {
                holder.startView.setText(startString);
                holder.startView.setVisibility(View.VISIBLE);
            } else {
                // Also INVISIBLE, keeping the space of the start text when it is empty.
                holder.startView.setVisibility(View.INVISIBLE);
            }
        }

        ThemeHelper themeHelper = ThemeHelper.getInstance();

        // The indicator color takes precedence over the track color
        if(holder.trackIndicatorView != null) {
            if(!TextUtils.isEmpty(trackKey)) {
                holder.trackIndicatorView.setBackgroundColor(themeHelper.parseColor(trackKey, 0));
            } else if (!TextUtils.isEmpty(subtitleKey)){
                holder.trackIndicatorView.setBackgroundColor(themeHelper.parseColor(subtitleKey, 0));
            }
        }

        if(holder.checkView != null) {
            // Reset to GONE on every bind so a reused row does not keep the checkmark of an
            // earlier session.
            holder.checkView.setVisibility(View.GONE);
            try {
                // parseBoolean is true only for "true" in any letter case; null or any other text,
                // such as "yes", gives false.
                if (Boolean.parseBoolean(info.registered)) {
                    holder.checkView.setVisibility(View.VISIBLE);
                }
            }
            catch(Exception e) {
                Logger.error(TAG, "Unable to parse boolean from registered string");
            }
        }
    }

    @Override
    public final void applyTheme(BaseRowInflater.RowViewHolder viewHolder, BaseRowInfo rowInfo) {
        SessionViewHolder holder = (SessionViewHolder) viewHolder;

        super.applyTheme(holder, (SessionRowInfo) rowInfo);

        JsonNode theme = getRowTheme();

        if(holder.tagView != null) {
            // The string keys name sections of the row theme: tag, datetime, track_tag and title.
            Themer.INSTANCE.applyTextStyle("tag", holder.tagView, theme, null);
        }

        if(holder.startView != null) {
            Themer.INSTANCE.applyTextStyle("datetime", holder.startView, theme, null);
        }

        if(holder.trackIndicatorView != null) {
            Themer.INSTANCE.applyBackgroundTo("track_tag", holder.trackIndicatorView, theme, null);
        }

        if(holder.checkView != null) {
            Themer.INSTANCE.applyCheckmark(holder.checkView, theme);
        }

        if(holder.expanderView != null) {
            Themer.INSTANCE.applyExpander("title", holder.expanderView, theme);
        }

        if(holder.separatorView != null) {
            Themer.INSTANCE.applyBottomBorder(holder.separatorView, getSeparatorStyle());
        }
    }

    // The separator style is the doc's nav theme, whose list.separator_color colours separators.
    private JsonNode getSeparatorStyle() {
        return ThemeHelper.getInstance().getTheme().getNav(doc());
    }

}
