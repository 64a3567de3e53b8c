package o;

import android.view.View;

/** The "clear" of a filter group's header: unchecks every choice of that group. */
public final class ClearFiltersClickListener implements View.OnClickListener {
    private final FilterExpandableAdapter adapter;
    private final int groupPosition;

    public ClearFiltersClickListener(FilterExpandableAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View view) {
        adapter.checkedChoices.remove(groupPosition);
        adapter.notifyDataSetChanged();
    }
}
