/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.search.PdfSearchView.Listener (named app.SearchViewListener in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import java.util.List;

public interface SearchViewListener {
    void onSearchCleared();

    void onSearchResultSelected(SearchMatch result);

    void onMoreSearchResults(List<SearchMatch> results);
}
