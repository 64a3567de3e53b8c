/*
 * Contract for a search UI and its listener, which is told when a search starts, receives batches
 * of matches, receives the chosen match, completes, fails or is cleared.
 */
package o;

import com.pspdfkit.configuration.search.SearchConfiguration;
import com.pspdfkit.ui.PSPDFKitViews;

import java.util.List;

import app.SearchMatch;

public interface SearchView extends PSPDFKitViews.write {

    public interface SearchViewListener {
        void onMoreSearchResults(List<SearchMatch> list);

        void onSearchCleared();

        void onSearchCompleted();

        void onSearchError(Throwable th);

        void onSearchResultSelected(SearchMatch result);

        void onSearchStarted(String str);
    }

    void clearSearch();

    boolean isShown();

    void setInputFieldText(String str, boolean z);

    void setSearchConfiguration(SearchConfiguration searchConfiguration);

    void setSearchViewListener(SearchViewListener searchViewListener);
}
