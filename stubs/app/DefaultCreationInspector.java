/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.annotation.DefaultAnnotationCreationInspectorController (named app.DefaultCreationInspector in the
 * tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.content.Context;

public class DefaultCreationInspector implements CreationInspector {
    private final InspectorLayout coordinator;
    private AnnotationCreationHandler controller;

    public DefaultCreationInspector(Context context, InspectorLayout coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void bindController(AnnotationCreationHandler controller) {
        this.controller = controller;
    }

    @Override
    public void unbindController() {
        this.controller = null;
    }
}
