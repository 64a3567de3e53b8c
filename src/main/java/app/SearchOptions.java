/*
 * Holds immutable search settings that SearchTask reads to build a native query. The nested
 * Builder carries the defaults and starts with an empty page range list and whole-document search,
 * and the outer constructors only copy values across. Its default result cap can depend on the
 * runtime context.
 */
package app;

import android.content.Context;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.document.search.CompareOptions;
import com.pspdfkit.internal.l6;
import com.pspdfkit.internal.uf;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public final class SearchOptions {
    public final int contextLength;
    public final EnumSet<CompareOptions> compareOptions;
    public final boolean highlightMatches;
    public final int maxResults;
    public final List<Range> pageRanges;
    public final boolean wholeDocument;

    // The trailing byte only gives this accessible constructor its own signature.
    public SearchOptions(final int maxResults, final int contextLength, final boolean highlightMatches, final List<Range> pageRanges, final boolean wholeDocument, final EnumSet<CompareOptions> compareOptions, final byte accessMarker) {
        this(maxResults, contextLength, highlightMatches, pageRanges, wholeDocument, compareOptions);
    }

    /**
     * Copies each argument as given with no checks, so null lists or negative counts pass straight
     * through to the search.
     */
    private SearchOptions(final int maxResults, final int contextLength, final boolean highlightMatches, final List<Range> pageRanges, final boolean wholeDocument, final EnumSet<CompareOptions> compareOptions) {
        this.maxResults = maxResults;
        this.contextLength = contextLength;
        this.highlightMatches = highlightMatches;
        this.pageRanges = pageRanges;
        this.wholeDocument = wholeDocument;
        this.compareOptions = compareOptions;
    }

    /**
     * Its fields are public and mutable, so callers adjust them directly after construction.
     */
    public static final class Builder {
        public final EnumSet<CompareOptions> compareOptions;
        public int contextLength;
        public boolean highlightMatches;
        public int maxResults;
        public List<Range> pageRanges;
        public boolean wholeDocument;

        public Builder() {
            // 80 is the default context length. Any value above zero makes SearchTask ask for
            // context snippets.
            this.contextLength = 80;
            this.pageRanges = new ArrayList<Range>();
            this.highlightMatches = false;
            this.maxResults = 500;
            this.wholeDocument = true;
            // Matching ignores case and diacritics and also enables the smart-search option by
            // default.
            this.compareOptions = EnumSet.of(CompareOptions.CASE_INSENSITIVE, CompareOptions.DIACRITIC_INSENSITIVE, CompareOptions.SMART_SEARCH);
            final Context context = uf.e();
            // If the context from uf.e() is non-null and l6.e accepts it, the default cap drops
            // from 500 to 350. A null context keeps 500.
            if (context != null && l6.e(context)) {
                this.maxResults = 350;
            }
        }
    }
}
