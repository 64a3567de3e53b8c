package o;

import android.content.Context;

import com.pspdfkit.internal.uf;

/**
 * Base class for annotation inspectors, with common logic for showing/hiding the inspector view.
 */
abstract class AnnotationInspectorBase extends BaseInspectorController implements InspectorVisibilityListener {

    /**
     * Create a new annotation inspector.
     *
     * @param context The current context.
     * @param toolConfiguration Inspector mode mappings passed on to the base controller.
     */
    protected AnnotationInspectorBase(Context context, InspectorContainer toolConfiguration) {
        super(context, toolConfiguration);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // In inspector mode only the visibility changes. Otherwise the inspector is shown or
        // hidden, and show_annotation_inspector is recorded on every call, even when visible is
        // false.
        if (isInspectorMode()) {
            setInspectorVisible(visible);
        } else {
            showInspector(visible);
            uf.c().a("show_annotation_inspector").a();
        }
    }

    /**
     * Tells whether the annotation inspector is currently active.
     *
     * @return {@code true} when the inspector is active and {@code false} otherwise.
     */
    public boolean isInspectorModeEnabled() {
        return isInspectorMode();
    }
}
