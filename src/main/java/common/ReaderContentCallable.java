/*
 * A Callable bound to one PdfReaderView, returning a value the view already holds or else one
 * produced from the view's own fields.
 */
package common;

import com.pspdfkit.internal.jl;
import com.pspdfkit.ui.PdfReaderView;

import java.util.concurrent.Callable;

public final class ReaderContentCallable implements Callable {
    private PdfReaderView view;

    // Returns the view's cached value if present, otherwise computes it.
    @Override
    public final Object call() {
        if (this.view.IconCompatParcelizer != null) {
            return this.view.IconCompatParcelizer;
        }
        // A new loader is built on each call that finds nothing stored, and its result is not
        // written back to the view here.
        jl loader = new jl(this.view.RemoteActionCompatParcelizer, this.view);
        return loader.a();
    }

    public ReaderContentCallable(PdfReaderView view) {
        this.view = view;
    }
}
