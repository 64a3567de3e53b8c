/*
 * Reactive consumer that ignores the value it receives and, on every call, writes the text fixed
 * at construction into the search view.
 */
package o;

import com.pspdfkit.ui.search.AbstractPdfSearchView;

public final class SearchTextConsumer implements io.reactivex.functions.Consumer
{
    private String text;
    private AbstractPdfSearchView searchView;
    
    public SearchTextConsumer(final AbstractPdfSearchView searchView, final String text) {
        this.searchView = searchView;
        this.text = text;
    }
    
    @Override
    public final void accept(final Object value) throws Exception {
        this.searchView.write(this.text);
    }
}
