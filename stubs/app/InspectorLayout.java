/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout (named app.InspectorLayout in
 * the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.content.Context;
import android.widget.FrameLayout;

public class InspectorLayout extends FrameLayout {
    public InspectorLayout(Context context) {
        super(context);
    }
}
