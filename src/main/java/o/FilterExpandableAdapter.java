/*
 * Adapts a list of Filter objects to an expandable list. Each filter becomes a group whose header
 * shows its title and a translated clear label, and each of its choice names becomes a checkable
 * child row. Checked state lives in checkedChoices, which is public so outside code can read or
 * change it, while the adapter only reads it when binding rows. Recycled views are themed again on
 * every bind, and group and child ids are simply their positions.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.NullNode;
import com.honda.hondaevents.R;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.Filter;
import androidx.collection.ArrayMap;

import app.AppDependencies;
import common.TranslationHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FilterExpandableAdapter extends BaseExpandableListAdapter {

    public static final String TAG = "FilterExpandableAdapter";

    // Contrast Mode Helper
    private final ContrastModeHelper contrastHelper = AppDependencies.INSTANCE.getContrastModeHelper();

    private List<Filter> filters;
    private LayoutInflater inflater;
    /**
     * Keys are group positions and values are sets of checked child positions, and a missing key
     * means nothing is checked in that group; for example {0: {1, 3}} checks the second and fourth
     * choices of the first filter.
     */
    public ArrayMap<Integer, HashSet<Integer>> checkedChoices;
    public int state = 2;

    public FilterExpandableAdapter(Context context, List<Filter> filters, ArrayMap<Integer, HashSet<Integer>> checkedChoices) {
        // A null list becomes an empty one, so getGroupCount returns 0 instead of throwing.
        this.filters = null == filters ? new ArrayList<>() : filters;
        inflater = LayoutInflater.from(context);
        // A null map becomes an empty one, so the lookups in getChildView can run without a null
        // check on the map itself.
        this.checkedChoices = null == checkedChoices ? new ArrayMap<>() : checkedChoices;
        this.state = 2;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the choice name string, which getChildView casts back to String.
        return filters.get(groupPosition).getChoicesName().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_multiple_choice,  parent,false);
        }

        Themer.INSTANCE.applyBackground((View) convertView, NullNode.instance , ContrastModeColor.Background2);

        String child = (String) getChild(groupPosition, childPosition);
        // The root of simple_list_item_multiple_choice must itself be a CheckedTextView.
        CheckedTextView t = (CheckedTextView) convertView;
        t.setText(child);
        t.setContentDescription(child);

        Themer.INSTANCE.applyTextStyle("", t, NullNode.instance, ContrastModeColor.Foreground1);

        // Any appearance other than Default counts as dark here, and only then is the check mark
        // tinted with the Foreground1 color.
        final boolean isDarkModeEnabled = contrastHelper.getAppearance() != ContrastModeHelper.Appearance.Default;
        if (isDarkModeEnabled) {
            t.setCheckMarkTintList(ColorStateList.valueOf(contrastHelper.getColor(ContrastModeColor.Foreground1, -1)));
        }

        // Both branches set the checked state because a recycled row could still show the check
        // from the row it was bound to before.
        if (checkedChoices.get(groupPosition) != null){
            boolean isChecked = checkedChoices.get(groupPosition).contains(childPosition);
            t.setChecked(isChecked);
        }
        else {
            t.setChecked(false);
        }

        return t;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return filters.get(groupPosition).getChoicesName().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return filters.get(groupPosition).getTitle();
    }

    @Override
    public int getGroupCount() {
        return filters.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ev_filter_group, parent, false);
        }

        // Set background
        Themer.INSTANCE.applyBackground((View) convertView, NullNode.instance, ContrastModeColor.Background3);

        TextView title = (TextView) convertView.findViewById(R.id.header_label);
        title.setText(filters.get(groupPosition).getTitle());

        Themer.INSTANCE.applyTextStyle("", title, NullNode.instance, ContrastModeColor.Foreground1);

        TextView clear = (TextView) convertView.findViewById(R.id.label_clear);
        clear.setText(TranslationHelper.getInstance().translate("filters.clear"));
        Themer.INSTANCE.applyTextStyle("", clear, NullNode.instance, ContrastModeColor.Foreground1);

        // The click target is the parent of the label, which must be a LinearLayout in
        // ev_filter_group, or this cast fails.
        LinearLayout clearButton = (LinearLayout) clear.getParent();
        // A fresh listener is attached on every bind, so a recycled header clears the group it now
        // shows and not the one it showed before.
        clearButton.setOnClickListener(new SelectionClearListener(this, groupPosition));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay tied to the same filter only while the filters list
        // keeps its order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so taps on the choice rows are delivered.
        return true;
    }
}
