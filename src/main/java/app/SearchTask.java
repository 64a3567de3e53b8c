/*
 * Runs a single native document search and streams its results to a subscriber. On each
 * subscription the stored SearchOptions are turned into a NativeDocumentSearcherQuery, and a newly
 * created native searcher runs it against the endpoint's document. Results go to DocumentSearch$5,
 * which receives the emitter, the searcher and the context flag.
 */
package app;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.internal.eg;
import com.pspdfkit.internal.jni.NativeCompareOptionsFlags;
import com.pspdfkit.internal.jni.NativeDocumentSearcher;
import com.pspdfkit.internal.jni.NativeDocumentSearcherQuery;
import com.pspdfkit.internal.jq;
import com.pspdfkit.internal.uf;

import java.util.EnumSet;
import java.util.List;

public final class SearchTask implements Streams$OnSubscribe
{
    private DocumentSearch endpoint;
    private SearchOptions options;
    private String query;
    
    public SearchTask(final DocumentSearch endpoint, final SearchOptions options, final String query) {
        this.endpoint = endpoint;
        this.options = options;
        this.query = query;
    }
    
    @Override
    public final void subscribe(final Streams$Emitters$Emitter emitter) {
        final DocumentSearch endpoint = this.endpoint;
        final SearchOptions options = this.options;
        final String query = this.query;
        // The compare options are converted by eg.a into the native flag set that the query
        // constructor takes.
        final EnumSet<NativeCompareOptionsFlags> compareFlags = eg.a(options.compareOptions);
        final int contextLength = options.contextLength;
        // A context length of zero or less turns context snippets off. For example, 80 yields true
        // and 0 yields false.
        final boolean includeContext = contextLength > 0;
        final boolean highlightMatches = options.highlightMatches;
        final boolean featureEnabled = uf.j().b(endpoint.configuration);
        final int maxResults = options.maxResults;
        final boolean wholeDocument = options.wholeDocument;
        final List<Range> pageRanges = options.pageRanges;
        // wholeDocument is passed inverted, so false limits the search to the ranges converted by
        // jq.a. The last Range reuses contextLength as its second value.
        final NativeDocumentSearcherQuery nativeDocumentSearcherQuery = new NativeDocumentSearcherQuery(query, compareFlags, includeContext, highlightMatches, featureEnabled, maxResults, !wholeDocument, false, jq.a(pageRanges), new Range(20, options.contextLength));
        // Each subscription creates its own searcher, and that searcher is passed to the callback
        // along with the emitter.
        final NativeDocumentSearcher searcher = NativeDocumentSearcher.create();
        searcher.searchDocument(endpoint.document.i(), nativeDocumentSearcherQuery, new DocumentSearch$5(endpoint, emitter, searcher, includeContext));
    }
}
