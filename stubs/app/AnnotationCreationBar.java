/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.toolbar.AnnotationCreationToolbar (named app.AnnotationCreationBar in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.content.Context;
import android.widget.FrameLayout;

public class AnnotationCreationBar extends FrameLayout {
    private AnnotationCreationHandler controller;

    public AnnotationCreationBar(Context context) {
        super(context);
    }

    /** Shows the tools of the annotation creation mode the controller runs. */
    public void bindController(AnnotationCreationHandler controller) {
        this.controller = controller;
    }

    public void unbindController() {
        this.controller = null;
    }
}
