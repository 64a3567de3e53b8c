/*
 * Keeps a property inspector in step with the active annotation creation tool of a bound creation
 * handler. Binding stores the handler, builds a t0 helper from it, registers this controller with
 * the handler and subscribes a creation-mode listener; unbinding undoes those registrations and
 * hides the inspector. The inspector is rebuilt from the helper's items on bind, on each
 * creation-mode change and whenever the inspector is prepared. Leaving creation mode hides it, and
 * entering it does nothing here.
 */
package o;

import android.content.Context;

import com.honda.hondaevents.R;
import com.pspdfkit.internal.kk;
import com.pspdfkit.internal.s0;
import com.pspdfkit.internal.t0;
import com.pspdfkit.ui.inspector.PropertyInspector;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import app.AnnotationCreationHandler;
import app.AnnotationModes;
import app.CreationInspector;

import java.util.List;

public final class AnnotationCreationInspectorController extends BaseInspectorController implements CreationInspector {
    private final AnnotationModes.CreationModeListener creationModeListener;
    private AnnotationCreationHandler annotationOrchestrator;
    private t0 inspectorHelper;
    private final PropertyInspector.IconCompatParcelizer inspectorListener;

    /**
     * Shows views only when the inspector is visible, a handler and helper are bound and both tool
     * and variant are set; if any check fails, the inspector is hidden.
     */
    private final void updateInspector() {
        if (super.isInspectorVisible() && this.annotationOrchestrator != null && this.annotationOrchestrator.getActiveAnnotationTool() != null && this.annotationOrchestrator.getActiveAnnotationToolVariant() != null && this.inspectorHelper != null) {
            t0 helper = this.inspectorHelper;
            List<InspectorItem> items = helper.a(this.annotationOrchestrator.getActiveAnnotationTool(), this.annotationOrchestrator.getActiveAnnotationToolVariant());
            // An empty item list hides the inspector rather than showing an empty panel.
            if (items.isEmpty()) {
                hideInspector();
                return;
            }
            getInspector().write(this.inspectorListener);
            getInspector().setInspectorViews(items, true);
            PropertyInspector inspector = getInspector();
            AnnotationTool activeAnnotationTool = this.annotationOrchestrator.getActiveAnnotationTool();
            // Read but not used.
            List<Integer> unusedIds = kk.a_3;
            // The eraser and the instant comment tools use fixed string resource ids as title.
            inspector.setTitle(activeAnnotationTool == AnnotationTool.ERASER ? 2132017455 : (activeAnnotationTool == AnnotationTool.INSTANT_COMMENT_MARKER || activeAnnotationTool == AnnotationTool.INSTANT_HIGHLIGHT_COMMENT) ? 2132017460 : kk.a(activeAnnotationTool.access$001));
            return;
        }
        hideInspector();
    }

    @Override
    public final boolean isActiveToolSupported() {
        // Unlike updateInspector, a null variant is not rejected here; it is passed to helper.b,
        // which decides.
        return (this.inspectorHelper == null || annotationOrchestrator == null || annotationOrchestrator.getActiveAnnotationTool() == null || !this.inspectorHelper.b(annotationOrchestrator.getActiveAnnotationTool(), annotationOrchestrator.getActiveAnnotationToolVariant())) ? false : true;
    }

    @Override
    public final boolean isBound() {
        // Being bound depends only on the handler; the helper is set and cleared together with it.
        return this.annotationOrchestrator != null;
    }

    public AnnotationCreationInspectorController(Context context, InspectorContainer coordinator) {
        super(context, coordinator);
        // Kept in a final field so that the same instance added in bindController can be removed
        // in unbindController.
        this.creationModeListener = new AnnotationModes.CreationModeListener() {
            @Override
            public final void onEnterAnnotationCreationMode(AnnotationCreationHandler orchestrator) {
            }

            @Override
            public final void onChangeAnnotationCreationMode(AnnotationCreationHandler orchestrator) {
                AnnotationCreationInspectorController.this.updateInspector();
            }

            @Override
            public final void onExitAnnotationCreationMode(AnnotationCreationHandler orchestrator) {
                AnnotationCreationInspectorController.this.hideInspector();
            }
        };
        getInspector().setId(R.id.pspdf__annotation_creation_inspector);
        this.inspectorListener = new s0(context, null);
    }

    @Override
    public final void bindController(AnnotationCreationHandler annotationOrchestrator) {
        // Unbinding first means rebinding to another handler drops the old listener and
        // registration, and hides the inspector before updateInspector may show it again.
        unbindController();
        this.annotationOrchestrator = annotationOrchestrator;
        this.inspectorHelper = new t0(annotationOrchestrator);
        annotationOrchestrator.bindAnnotationInspectorController(this);
        annotationOrchestrator.getAnnotationManager().addOnAnnotationCreationModeChangeListener(this.creationModeListener);
        // The inspector reflects the new handler's tool before notifyBound runs.
        updateInspector();
        notifyBound();
    }

    @Override
    public final void unbindController() {
        // Can be called while unbound; the helper is still cleared and the inspector hidden.
        if (this.annotationOrchestrator != null) {
            this.annotationOrchestrator.getAnnotationManager().removeOnAnnotationCreationModeChangeListener(this.creationModeListener);
            this.annotationOrchestrator.unbindAnnotationInspectorController();
            this.annotationOrchestrator = null;
        }
        this.inspectorHelper = null;
        hideInspector();
    }

    @Override
    public final void onPreparePropertyInspector(PropertyInspector inspector) {
        super.onPreparePropertyInspector(inspector);
        updateInspector();
    }
}
