/*
 * Adapts session rows to an ExpandableListView. The constructor wraps each row in an Item, turns
 * the maps under its "rows" key into child Items through RowInfoLoader, and keeps all of them in
 * allItems. Groups and children are read from items, which starts as allItems and is replaced by
 * SessionsFilter's results. Each row's view comes from the inflater of its "agenda_type" render
 * type and is recycled only for the same type. The filter ignores its constraint, so its setters
 * must be called before filter(...). publishResults swaps in the kept items, refreshes the list
 * and tells the listener what matched.
 */
package com.prirero.android.adapters.listviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.models.FilterSettings;
import com.prirero.android.models.FiltersDocument;
import com.prirero.android.models.navdoc.RowRenderType;
import com.prirero.android.models.navdoc.SessionsNavDoc;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.utils.RenderValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import common.TemplateRenderer;
import o.BaseRowInflater;
import o.RowInfoLoader;

/**
 * The sessions of one page of the sessions screen: one group a session, a master session's "rows"
 * as its children, each drawn by the row inflater of its type. Its filter keeps the sessions that
 * match the search text (through the nav's search template) and the selected filter choices, and
 * tells the listener what was left.
 */
public class SessionsModelAdapter extends BaseExpandableListAdapter implements Filterable {

    /** One session: its row, its values, whether it starts expanded and its sub-sessions. */
    public static class Item {
        public final BaseRowInfo row;
        public final RenderValues renderValues;
        public final boolean expanded;
        public final List<Item> children = new ArrayList<>();

        Item(BaseRowInfo row) {
            this.row = row;
            this.renderValues = new RenderValues(row.rawData);
            // Only a Boolean true under "expanded" counts; a string "true", a missing key or null
            // rawData leaves the session collapsed.
            this.expanded = row.rawData != null && Boolean.TRUE.equals(row.rawData.get("expanded"));
        }
    }

    private final FilteringFinishedListener listener;
    private final Context context;
    private final SessionsNavDoc navDoc;
    /**
     * allItems is filled once in the constructor and is the source of every filtering; items is
     * what the list shows.
     */
    private final List<Item> allItems = new ArrayList<>();
    private List<Item> items;
    private final SessionsFilter filter = new SessionsFilter();

    public SessionsModelAdapter(FilteringFinishedListener listener, Context context, SessionsNavDoc navDoc, List<BaseRowInfo> rows) {
        this.listener = listener;
        this.context = context;
        this.navDoc = navDoc;
        RowInfoLoader<BaseRowInfo> loader = new RowInfoLoader<>(navDoc);
        for (BaseRowInfo row : rows) {
            Item item = new Item(row);
            // Children are loaded one level deep only: a child's own "rows" are not read.
            Object children = row.rawData == null ? null : row.rawData.get("rows");
            if (children instanceof List) {
                for (Object child : (List<?>) children) {
                    // Entries that are not maps, and maps the loader turns into null, are skipped.
                    if (child instanceof Map) {
                        @SuppressWarnings("unchecked")
                        BaseRowInfo childRow = loader.toRow((Map<String, Object>) child);
                        if (childRow != null) {
                            item.children.add(new Item(childRow));
                        }
                    }
                }
            }
            allItems.add(item);
        }
        // Until the first filtering, items is the very list allItems, so unfiltered the list shows
        // every session.
        items = allItems;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.get(groupPosition).children.size();
    }

    @Override
    public Item getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Item getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which shift as filtering removes groups; hasStableIds reports
        // this.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since only the child's position is used.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return rowView(getGroup(groupPosition).row, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return rowView(getChild(groupPosition, childPosition).row, convertView, parent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View rowView(BaseRowInfo row, View convertView, ViewGroup parent) {
        Object type = row.rawData == null ? null : row.rawData.get("agenda_type");
        // A missing type is looked up as the empty string, so the nav doc's render type for ""
        // applies.
        RowRenderType renderType = navDoc.getRowRenderType(type == null ? "" : type.toString());
        BaseRowInflater inflater = renderType.getInflater(navDoc);
        JsonNode node = ThemeHelper.getInstance().getTheme().getNav(navDoc);
        // The theme's nav node is set on the inflater on every call, before binding, for new and
        // recycled views alike.
        inflater.rowNode = node;

        View view = convertView;
        BaseRowInflater.RowViewHolder holder;
        // The tag holds the render type and its holder. A recycled view is reused only when it was
        // made for the same render type, compared by identity, since groups and children of any
        // type share one pool; otherwise a new view is inflated and tagged.
        if (view != null && view.getTag() instanceof Object[] && ((Object[]) view.getTag())[0] == renderType) {
            holder = (BaseRowInflater.RowViewHolder) ((Object[]) view.getTag())[1];
        } else {
            view = inflater.inflateDefault(parent);
            holder = inflater.createHolder(view);
            view.setTag(new Object[]{renderType, holder});
        }
        // Binding comes before theming, for new and recycled views alike.
        inflater.bindView(holder, row);
        inflater.applyTheme(holder, row);
        return view;
    }

    @Override
    public SessionsFilter getFilter() {
        return filter;
    }

    /** Keeps the sessions matching the search text and the selected filter choices. */
    public class SessionsFilter extends Filter {
        private String searchTemplate;
        private String searchText;
        private FiltersDocument selectedFilters;

        public void setSearchTemplate(String searchTemplate) {
            this.searchTemplate = searchTemplate;
        }

        public void setSearchText(String searchText) {
            this.searchText = searchText;
        }

        public void setSelectedFilters(FiltersDocument selectedFilters) {
            this.selectedFilters = selectedFilters;
        }

        private boolean hasSearch() {
            // Search text of only spaces counts as no search, and then every session passes.
            return searchText != null && !searchText.trim().isEmpty();
        }

        private boolean matchesSearch(Item item) {
            if (!hasSearch()) {
                return true;
            }
            // Without a search template the row title is searched, and a null text never matches.
            // The test is a case-insensitive substring match in the default locale, with the
            // search trimmed, e.g. " Keynote " matches "Opening keynote".
            String text = searchTemplate != null
                    ? TemplateRenderer.render(searchTemplate, item.renderValues)
                    : item.row.title;
            return text != null && text.toLowerCase(Locale.getDefault())
                    .contains(searchText.trim().toLowerCase(Locale.getDefault()));
        }

        /** Each filter with selected choices must share one choice with the row's values for it. */
        private boolean matchesFilters(Item item) {
            // With no selected filters, or no filter settings in the nav doc, every session
            // passes.
            if (selectedFilters == null || navDoc.getFilterSettings() == null) {
                return true;
            }
            List<FilterSettings> settings = new ArrayList<>();
            // Reset settings are dropped. The rest pair with the available filters by index, and
            // pairs beyond the shorter list are ignored.
            for (FilterSettings setting : navDoc.getFilterSettings()) {
                if (!setting.isReset()) {
                    settings.add(setting);
                }
            }
            List<com.prirero.android.models.Filter> filters = selectedFilters.getAvailableFilters();
            for (int i = 0; i < filters.size() && i < settings.size(); i++) {
                List<String> selected = filters.get(i).getSelectedChoices();
                // A filter with no choice selected does not narrow the list.
                if (selected.isEmpty()) {
                    continue;
                }
                List<String> values = settings.get(i).getRenderedFilterChoiceValuesForRow(item.renderValues);
                // The row passes this filter when any of its rendered values is a selected choice,
                // e.g. values [A, B] with selected [B, C] keep [B].
                values.retainAll(selected);
                if (values.isEmpty()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Filtering runs on Filter's worker thread and always starts from allItems, so an
            // earlier result never narrows a later one. Only groups are tested: a kept session
            // keeps all its sub-sessions, and a session is dropped even when just a child would
            // match.
            List<Item> kept = new ArrayList<>();
            for (Item item : allItems) {
                if (matchesSearch(item) && matchesFilters(item)) {
                    kept.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the main thread, so items is replaced only there, together
            // with the refresh.
            items = (List<Item>) results.values;
            notifyDataSetChanged();
            FilteringFinishedListener.FilterResult result = FilteringFinishedListener.FilterResult.MATCHES;
            // An empty source list reports MATCHES. Otherwise, an empty result is put down to the
            // search whenever search text is present, even if the filters alone would exclude
            // everything too.
            if (items.isEmpty() && !allItems.isEmpty()) {
                result = hasSearch()
                        ? FilteringFinishedListener.FilterResult.NOTHING_MATCH_SEARCH
                        : FilteringFinishedListener.FilterResult.NOTHING_MATCH_FILTERS;
            }
            listener.onFilteringFinished(result);
        }
    }
}
