/*
 * Holds what one search needs: the document, the viewer configuration and a fixed set of search
 * options.
 */
package o;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.ld;

import app.SearchOptions;

public final class SearchSession {
    final PdfConfiguration configuration;
    public final SearchOptions searchOptions;
    final ld documentSource;

    public SearchSession(DefaultConfigSource document, PdfConfiguration configuration) {
        ik.a(document, "document");
        ik.a(configuration, "configuration");

        // The cast throws ClassCastException if the document is not an ld.
        this.documentSource = (ld) document;
        // Default search options, with the flag before the annotation types switched off
        SearchOptions.Builder builder = new SearchOptions.Builder();
        // The builder is used only as a source of default values.
        this.searchOptions = new SearchOptions(builder.maxResults, builder.contextLength, builder.highlightMatches,
                builder.pageRanges, false, builder.compareOptions, (byte) 0);
        this.configuration = configuration;
    }
}
