package app;

import android.widget.Filter;

public final class FilterCompletionListener implements Filter.FilterListener {
    private SearchController handler;

    public FilterCompletionListener(SearchController handler) {
        this.handler = handler;
    }

    /**
     * The match count is ignored; only completion is forwarded to the search task.
     */
    @Override
    public final void onFilterComplete(int count) {
        ParticipantSearchTask.onFilterComplete(handler);
    }
}
