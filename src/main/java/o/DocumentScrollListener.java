/*
 * Callback contract for a PdfFragment's scrolling. One method receives six integer scroll values,
 * the other each new ScrollState.
 */
package o;

import com.pspdfkit.listeners.scrolling.ScrollState;
import com.pspdfkit.ui.PdfFragment;

public interface DocumentScrollListener
{
    void onDocumentScrolled(final PdfFragment p0, final int p1, final int p2, final int p3, final int p4, final int p5, final int p6);

    void onScrollStateChanged(final PdfFragment p0, final ScrollState p1);
}
