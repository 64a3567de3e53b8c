/*
 * Listens for an android Filter to finish and then passes the stored presenter to
 * ParticipantSearchTask.showDropDown.
 */
package app;

import android.widget.Filter;

import o.ConversationDetailsPresenter;
import o.ParticipantSearchTask;

public final class FilterCompletionListener implements Filter.FilterListener {
    private ConversationDetailsPresenter handler;

    public FilterCompletionListener(ConversationDetailsPresenter handler) {
        this.handler = handler;
    }

    @Override
    public final void onFilterComplete(int count) {
        ParticipantSearchTask.showDropDown(handler);
    }
}
