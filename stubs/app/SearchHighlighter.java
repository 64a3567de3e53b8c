/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.search.SearchResultHighlighter (named app.SearchHighlighter in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SearchHighlighter {
    private final List<SearchMatch> results = new ArrayList<>();
    private SearchMatch selected;

    public SearchHighlighter(Context context) {
    }

    public void addSearchResults(List<SearchMatch> more) {
        results.addAll(more);
    }

    public void setSelectedResult(SearchMatch result) {
        selected = result;
    }

    public void clearSearchResults() {
        results.clear();
        selected = null;
    }
}
