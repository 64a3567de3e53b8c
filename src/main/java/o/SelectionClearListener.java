/*
 * Click handler bound to one adapter position: it clears that position's checked-choice set and
 * asks the adapter to refresh.
 */
package o;

import android.view.View;

import java.util.AbstractCollection;
import java.util.HashSet;

public final class SelectionClearListener implements View.OnClickListener {
    private FilterExpandableAdapter adapter;
    /**
     * Key into the adapter's checkedChoices, fixed at construction.
     */
    private int position;

    public SelectionClearListener(FilterExpandableAdapter checkableAdapter, int i) {
        this.adapter = checkableAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FilterExpandableAdapter checkableAdapter = this.adapter;
        int i = this.position;
        AbstractCollection collection = (HashSet<Integer>) checkableAdapter.checkedChoices.get(i);
        // Positions without a stored set are left alone and trigger no refresh.
        if (collection != null) {
            collection.clear();
            checkableAdapter.notifyDataSetChanged();
        }
    }
}
