/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.annotation.DefaultAnnotationEditingInspectorController (named app.DefaultEditingInspector in the
 * tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.content.Context;

public class DefaultEditingInspector implements EditingInspector {
    private final InspectorLayout coordinator;
    private AnnotationEditingHandler controller;

    public DefaultEditingInspector(Context context, InspectorLayout coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void bindController(AnnotationEditingHandler controller) {
        this.controller = controller;
    }

    @Override
    public void unbindController() {
        this.controller = null;
    }
}
