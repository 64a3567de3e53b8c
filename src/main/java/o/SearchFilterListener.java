/*
 * When a Filter finishes, opens the drop-down of the fragment's navigation input field, whatever
 * the result count.
 */
package o;

import android.widget.Filter;

import com.prirero.android.fragments.conversation.NewMessageNavFragment;

public final class SearchFilterListener implements Filter.FilterListener {
    private NewMessageNavFragment fragment;

    public SearchFilterListener(NewMessageNavFragment newMessageNavFragment) {
        this.fragment = newMessageNavFragment;
    }

    @Override
    public final void onFilterComplete(int i) {
        // The view chain is read on each call, not cached.
        this.fragment.getNavView().holder.input.editText.showDropDown();
    }
}
