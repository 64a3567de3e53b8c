/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.toolbar.AnnotationEditingToolbar (named app.AnnotationEditingBar in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.content.Context;
import android.widget.FrameLayout;

public class AnnotationEditingBar extends FrameLayout {
    public AnnotationEditingBar(Context context) {
        super(context);
    }

    /** Shows the tools of the annotation editing mode the controller runs. */
    public void bindController(AnnotationEditingHandler controller) {
    }

    public void unbindController() {
    }
}
