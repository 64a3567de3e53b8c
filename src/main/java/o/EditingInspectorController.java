/*
 * Drives a property inspector for the annotation selected through an AnnotationEditingHandler.
 * bindController attaches to one handler, registers a mode listener, builds an x0 helper for it
 * and fills and shows the inspector. Later mode changes and inspector preparation refresh the
 * views through updateInspector, and leaving editing mode hides them. unbindController reverses
 * the registration and is called first on every bind, so at most one handler is attached at a
 * time.
 */
package o;

import android.content.Context;

import com.pspdfkit.internal.kk;
import com.pspdfkit.internal.x0;
import com.pspdfkit.ui.inspector.PropertyInspector;

import java.util.List;

import app.AnnotationEditingHandler;
import app.AnnotationModes;
import app.EditingInspector;

public final class EditingInspectorController extends BaseInspectorController implements EditingInspector {

    /**
     * A single listener instance is kept so that the same object can be removed later, since
     * removal needs the instance that was added.
     */
    private final AnnotationModes.EditingModeListener editingModeListener;

    private x0 inspectorHelper;

    private AnnotationEditingHandler currentChange;

    public EditingInspectorController(Context context, InspectorContainer annotationConfiguration) {
        super(context, annotationConfiguration);

        editingModeListener = new AnnotationModes.EditingModeListener() {
            @Override
            public void onEnterAnnotationEditingMode(AnnotationEditingHandler pdfFragment) {
            }

            @Override
            public void onExitAnnotationEditingMode(AnnotationEditingHandler pdfFragment) {
                // Exiting editing mode hides the inspector but leaves the controller bound.
                hideInspector();
            }

            @Override
            public void onChangeAnnotationEditingMode(AnnotationEditingHandler pdfFragment) {
                // A mode change, such as a different selection, rebuilds the views from scratch.
                updateInspector();
            }
        };

        getInspector().setId(com.honda.hondaevents.R.id.pspdf__annotation_editing_inspector);
        getInspector().setCancelOnTouchOutside(true);
    }

    @Override
    public boolean hasInspectorViews() {
        // This is true only when a handler is bound, an annotation is selected, and
        // inspectorHelper.c accepts that annotation.
        return inspectorHelper != null && currentChange != null &&
                (currentChange.getCurrentlySelectedAnnotation() != null &&
                        inspectorHelper.c(currentChange.getCurrentlySelectedAnnotation()));
    }

    @Override
    public boolean isBound() {
        return currentChange != null;
    }

    @Override
    public void bindController(AnnotationEditingHandler pdfFragment) {
        // This detaches any previous handler so that its listener and inspector binding are not
        // left behind.
        unbindController();

        currentChange = pdfFragment;
        // The helper is recreated for each handler. Unbinding leaves the old helper in place, but
        // the null check on currentChange keeps it from being used.
        inspectorHelper = new x0(pdfFragment);
        pdfFragment.bindAnnotationInspectorController(this);

        pdfFragment.getAnnotationManager().addOnAnnotationEditingModeChangeListener(editingModeListener);

        updateInspector();

        showInspector();
    }

    @Override
    public void unbindController() {
        // Unbinding when nothing is bound still hides the inspector.
        if (currentChange != null) {
            currentChange.getAnnotationManager().removeOnAnnotationEditingModeChangeListener(editingModeListener);
            currentChange.unbindAnnotationInspectorController();
            currentChange = null;
        }
        hideInspector();
    }

    @Override
    public void onPreparePropertyInspector(PropertyInspector inspector) {
        super.onPreparePropertyInspector(inspector);

        // Refreshes after the base preparation so the views match the current selection each time
        // the inspector is prepared.
        updateInspector();
    }

    private void updateInspector() {
        // If any piece is missing, such as the inspector being detached, no handler, no selection
        // or no helper, the inspector is hidden instead of filled.
        if (!super.isInspectorAttached() || currentChange == null || currentChange.getCurrentlySelectedAnnotation() == null || inspectorHelper == null) {
            hideInspector();
            return;
        }

        final PropertyInspector inspector = getInspector();
        inspector.IconCompatParcelizer();

        List<InspectorItem> inspectorViews = inspectorHelper.b(currentChange.getCurrentlySelectedAnnotation());
        // An annotation with no applicable views hides the inspector rather than showing it empty.
        if (inspectorViews.isEmpty()) {
            hideInspector();
        } else {
            inspector.setInspectorViews(inspectorViews, false);
            inspector.setTitle(
                    kk.a(currentChange.getCurrentlySelectedAnnotation().getType()));
        }
    }
}
