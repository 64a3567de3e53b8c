/*
 * Stand-in for PSPDFKit's view that hides after a delay (renamed o.HideableView in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.content.Context;
import android.widget.FrameLayout;

public class HideableView extends FrameLayout {
    /** The hold taken while the view shows, or null. */
    public com.pspdfkit.internal.ui.a.b attachment;

    public HideableView(Context context) {
        super(context);
    }
}
