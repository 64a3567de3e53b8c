/*
 * Fills and styles a session list row. createHolder looks up the row's child views once. bindView
 * writes the session's times, tag and registration mark into them and arranges the layout.
 * applyTheme styles them from a copy of the row theme, after replacing the tag colour, tag font
 * colour and end-date-hidden placeholders with the row's own values or dropping placeholders left
 * unresolved. Any view field may be null when the layout lacks its id, and both bind and theme
 * cast the holder, so they need holders made by createHolder.
 */
package o;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prirero.android.helpers.Themer;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.Session2RowInfo;

import common.Logger;

public final class Session2RowInflater extends BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo> {

    /**
     * Casts holder and info to the session types, so any other holder or info type throws
     * ClassCastException; the base styling runs before this row's own.
     */
    @Override
    public final void applyTheme(final BaseRowInflater.RowViewHolder viewHolder, final BaseRowInfo rowInfo) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.applyTheme(holder, rowInfo);
        Session2RowInfo info = (Session2RowInfo) rowInfo;
        // The substitutions below write into this node, and the style calls after them read it
        // back. A deep copy, since the row theme shares its nested nodes with the event theme.
        JsonNode jsonNode = getRowTheme().deepCopy();
        // the tag color replaces the image view background; unresolved placeholders ("{") are dropped
        String bgColorKey = jsonNode.path("image_view").path("background_color").asText();
        // A missing image_view node reads as an empty string, so neither branch runs and no null
        // node is cast. Example: a theme value of "{tag_color}" with tagColor "#FF0000" becomes
        // "#FF0000"; with no tagColor the key is removed instead.
        if (!TextUtils.isEmpty(info.tagColor) && bgColorKey.contains("tag_color")) {
            ((ObjectNode) jsonNode.get("image_view")).put("background_color", info.tagColor);
        } else if (bgColorKey.contains("{")) {
            ((ObjectNode) jsonNode.get("image_view")).remove("background_color");
        }

        String fontColorKey = jsonNode.path("tag").path("font_color").asText();
        // The same substitution for the tag's font colour, driven by tagFontColor and the
        // tag_font_color placeholder.
        if (!TextUtils.isEmpty(info.tagFontColor) && fontColorKey.contains("tag_font_color")) {
            ((ObjectNode) jsonNode.get("tag")).put("font_color", info.tagFontColor);
        } else if (fontColorKey.contains("{")) {
            ((ObjectNode) jsonNode.get("tag")).remove("font_color");
        }

        String hiddenKey = jsonNode.path("datetime").path("_secondary").path("hidden").asText();
        // endDateHidden is tested for null rather than emptiness; when it is set and the secondary
        // hidden value names end_date_hidden, that value replaces the placeholder.
        if (info.endDateHidden != null && hiddenKey.contains("end_date_hidden")) {
            ((ObjectNode) jsonNode.get("datetime").get("_secondary")).put("hidden", info.endDateHidden);
        } else if (hiddenKey.contains("{")) {
            if (jsonNode.get("datetime") != null && jsonNode.get("datetime").get("_secondary") != null) {
                ((ObjectNode) jsonNode.get("datetime").get("_secondary")).remove("hidden");
            }
        }

        if (holder.startView != null) {
            // The start time takes the main datetime style from the substituted copy.
            Themer.INSTANCE.applyTextStyle("datetime", holder.startView, jsonNode, null);
        }

        if (holder.endView != null) {
            try {
                // The end time is styled from the secondary datetime node alone, which holds the
                // hidden value set above. A theme with no datetime node makes get return null and
                // this line throw; the catch logs the failure so the views below are still styled.
                JsonNode secondaryNode = jsonNode.get("datetime").path(Themer.SpecificThemeSelector.Secondary.getSuffix());
                Themer.INSTANCE.applyTextStyle("datetime", holder.endView, secondaryNode, null);
            } catch (Exception e) {
                Logger.error(TAG, "unable to apply secondary on datetime", e);
            }
        }
        if (holder.tagView != null) {
            // A row without a tag colour takes the tag's own colours back on a reused row view.
            holder.tagView.setTextColor(holder.tagTextColors);
            Themer.INSTANCE.applyTextStyle("tag", holder.tagView, jsonNode, null);
        }

        if (holder.sideBarView != null) {
            Themer.INSTANCE.applyBackgroundTo("image_view", holder.sideBarView, jsonNode, null);
        }
        if (holder.checkmarkView != null) {
            // Reads the unmodified row theme rather than the copy, so none of the substitutions
            // above reach the checkmark.
            Themer.INSTANCE.applyCheckmarkState(holder.checkmarkView, getRowTheme());
        }
        if (holder.numberView != null) {
            // The number shares the tag style, including a substituted tag font colour.
            Themer.INSTANCE.applyTextStyle("tag", holder.numberView, jsonNode, null);
        }
        if (holder.expanderView != null) {
            Themer.INSTANCE.applyExpander("title", holder.expanderView, jsonNode);
        }

        if (holder.separatorView != null) {
            Themer.INSTANCE.applyBottomBorder(holder.separatorView, jsonNode);
        }

    }

    /**
     * Each view is shown or hidden on every call, because a reused row view would otherwise keep
     * the visibility set for a previous row.
     */
    @Override
    public final void bindView(final BaseRowInflater.RowViewHolder viewHolder, final BaseRowInfo rowInfo) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.bindView(holder, rowInfo);
        Session2RowInfo info = (Session2RowInfo) rowInfo;

        String startTime = info.start;
        String endTime = info.end;
        String tag = info.fullLineTitle;
        String sessionTag = info.tag;
        String sessionTime = info.registered;

        if (holder.title != null && holder.subtitle != null) {
            // A title of exactly one line gives the subtitle two lines; any other count gives one.
            // A title not yet laid out reports 0 lines, so it also gives one.
            if (holder.title.getLineCount() == 1) {
                holder.subtitle.setMaxLines(2);
            } else {
                holder.subtitle.setMaxLines(1);
            }
        } else if (holder.subtitle != null) {
            holder.subtitle.setMaxLines(1);
        }

        if (holder.startView != null) {
            // An empty or null start time hides the view but keeps its old text, which is
            // overwritten the next time a start time is present.
            if (!TextUtils.isEmpty(startTime)) {
                holder.startView.setText(startTime);
                holder.startView.setVisibility(View.VISIBLE);
            } else {
                holder.startView.setVisibility(View.GONE);
            }
        }
        if (holder.endView != null) {
            if (!TextUtils.isEmpty(endTime)) {
                holder.endView.setText(endTime);
                holder.endView.setVisibility(View.VISIBLE);
            } else {
                holder.endView.setVisibility(View.GONE);
            }
        }


        if (holder.tagView != null) {
            if (!TextUtils.isEmpty(sessionTag)) {
                holder.tagView.setText(sessionTag);
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.tagView.setVisibility(View.GONE);
            }
        }

        // A full-line title hides the hours block and places the tag under the title, with the
        // subtitle to the right of the tag.
        if (!TextUtils.isEmpty(tag)) {
            if (holder.hoursLayout != null) {
                holder.hoursLayout.setVisibility(View.GONE);
            }
            if (holder.tagView != null) {
                RelativeLayout.LayoutParams tagParams = (RelativeLayout.LayoutParams) holder.tagView.getLayoutParams();
                // addRule replaces the earlier anchor for the same verb, so switching branches on
                // a reused view moves the tag rather than piling up rules.
                tagParams.addRule(RelativeLayout.BELOW, com.honda.hondaevents.R.id.title);
                // Setting the params back is what makes the changed rules take effect in a new
                // layout pass.
                holder.tagView.setLayoutParams(tagParams);

                if (holder.subtitle != null) {
                    RelativeLayout.LayoutParams subtitleParams = (RelativeLayout.LayoutParams) holder.subtitle.getLayoutParams();
                    subtitleParams.addRule(RelativeLayout.RIGHT_OF, com.honda.hondaevents.R.id.tag);
                    holder.subtitle.setLayoutParams(subtitleParams);
                }
            }
        } else {
            // A row view reused from a full-line session gets the layout's hours and rules back.
            if (holder.hoursLayout != null) {
                holder.hoursLayout.setVisibility(View.VISIBLE);
            }
            if (holder.tagView != null) {
                RelativeLayout.LayoutParams tagParams = (RelativeLayout.LayoutParams) holder.tagView.getLayoutParams();
                tagParams.addRule(RelativeLayout.BELOW, com.honda.hondaevents.R.id.subtitle);
                holder.tagView.setLayoutParams(tagParams);
                if (holder.subtitle != null) {
                    RelativeLayout.LayoutParams subtitleParams = (RelativeLayout.LayoutParams) holder.subtitle.getLayoutParams();
                    subtitleParams.addRule(RelativeLayout.RIGHT_OF, com.honda.hondaevents.R.id.layout_hours);
                    holder.subtitle.setLayoutParams(subtitleParams);
                }
            }
        }

        // The checkmark appears only when the session's registered value is non-empty.
        if (!TextUtils.isEmpty(sessionTime)) {
            if (holder.checkmarkView != null) {
                holder.checkmarkView.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.checkmarkView != null) {
                holder.checkmarkView.setVisibility(View.GONE);
            }
        }

        if (holder.expanderView != null) {
            holder.expanderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each id absent from the layout leaves its field null, which the null checks in bindView and
     * applyTheme allow for.
     */
    @Override
    public final BaseRowInflater.RowViewHolder createHolder(final View view) {
        ViewHolder holder = new ViewHolder(view);
        holder.title = (TextView) view.findViewById(com.honda.hondaevents.R.id.title);
        holder.subtitle = (TextView) view.findViewById(com.honda.hondaevents.R.id.subtitle);
        holder.image = (ImageView) view.findViewById(com.honda.hondaevents.R.id.image);
        holder.badge = (TextView) view.findViewById(com.honda.hondaevents.R.id.badge);

        holder.startView = (TextView) view.findViewById(com.honda.hondaevents.R.id.start);
        holder.endView = (TextView) view.findViewById(com.honda.hondaevents.R.id.end);
        holder.tagView = (TextView) view.findViewById(com.honda.hondaevents.R.id.tag);
        // Records the tag's colours before any theming, so applyTheme can restore them on every
        // call.
        holder.tagTextColors = holder.tagView != null ? holder.tagView.getTextColors() : null;
        holder.hoursLayout = (LinearLayout) view.findViewById(com.honda.hondaevents.R.id.layout_hours);

        holder.checkmarkView = (ImageView) view.findViewById(com.honda.hondaevents.R.id.checkmark);
        holder.expanderView = (ImageView) view.findViewById(com.honda.hondaevents.R.id.expander);

        holder.numberView = (TextView) view.findViewById(com.honda.hondaevents.R.id.number);
        holder.separatorView = view.findViewById(com.honda.hondaevents.R.id.separator);
        holder.sideBarView = view.findViewById(com.honda.hondaevents.R.id.side_bar);
        return holder;
    }

    /**
     * Holds the session-specific child views; title, subtitle, image and badge belong to the base
     * holder.
     */
    public static final class ViewHolder extends BaseRowInflater.RowViewHolder {

        public TextView startView;
        public TextView endView;
        public TextView tagView;
        public ColorStateList tagTextColors;
        public LinearLayout hoursLayout;
        public ImageView checkmarkView;
        public ImageView expanderView;
        public TextView numberView;
        public View separatorView;
        public View sideBarView;
        public ViewHolder(View v) {
            super(v);
        }
    }
}
