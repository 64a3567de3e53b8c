/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.search.SearchResult (named app.SearchMatch in the tree, defined
 * nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import o.Annotation;
import o.TextBlock;

public class SearchMatch {
    public final int pageIndex;
    public final TextBlock textBlock;
    /** The annotation the match was found in, or null for page text. */
    public final Annotation annotation;

    public SearchMatch(int pageIndex, TextBlock textBlock) {
        this(pageIndex, textBlock, null);
    }

    public SearchMatch(int pageIndex, TextBlock textBlock, Annotation annotation) {
        this.pageIndex = pageIndex;
        this.textBlock = textBlock;
        this.annotation = annotation;
    }
}
