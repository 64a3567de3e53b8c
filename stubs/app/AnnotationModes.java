/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.manager.AnnotationManager listener interfaces (named
 * app.AnnotationModes.CreationModeListener / EditingModeListener, and o.AnnotationCreationModeListener /
 * o.AnnotationEditingModeListener in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members
 * the tree's code calls.
 */
package app;

public final class AnnotationModes {
    private AnnotationModes() {
    }

    /** PSPDFKit's OnAnnotationCreationModeChangeListener. */
    public interface CreationModeListener {
        void onEnterAnnotationCreationMode(AnnotationCreationHandler controller);

        void onChangeAnnotationCreationMode(AnnotationCreationHandler controller);

        void onExitAnnotationCreationMode(AnnotationCreationHandler controller);
    }

    /** PSPDFKit's OnAnnotationCreationModeSettingsChangeListener. */
    public interface SettingsChangeListener {
        void onAnnotationCreationModeSettingsChange(AnnotationCreationHandler controller);
    }

    /** PSPDFKit's OnAnnotationEditingModeChangeListener. */
    public interface EditingModeListener {
        void onEnterAnnotationEditingMode(AnnotationEditingHandler controller);

        void onChangeAnnotationEditingMode(AnnotationEditingHandler controller);

        void onExitAnnotationEditingMode(AnnotationEditingHandler controller);
    }
}
