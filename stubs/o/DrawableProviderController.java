/*
 * Stand-in for PSPDFKit's controller of a page's drawable providers (renamed o.DrawableProviderController, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import java.util.List;

public class DrawableProviderController {
    /** The view that draws the providers' drawables. */
    public interface Host {
        void setDrawableProviders(List providers);
    }

    public final Host host;

    public DrawableProviderController(Host host) {
        this.host = host;
    }
}
