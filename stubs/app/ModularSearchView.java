/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.search.PdfSearchViewModular (named app.ModularSearchView in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.configuration.PdfConfiguration;

import o.DefaultConfigSource;

public class ModularSearchView extends FrameLayout implements o.DocumentEventListener {
    private SearchViewListener listener;

    public ModularSearchView(Context context) {
        super(context);
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    /** Searching a document's text needs the PSPDFKit engine. */
    public void setDocument(DefaultConfigSource document, PdfConfiguration configuration) {
    }


    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
        if (listener != null) {
            listener.onSearchCleared();
        }
    }

    public boolean isDisplayed() {
        return getVisibility() == View.VISIBLE;
    }
}
