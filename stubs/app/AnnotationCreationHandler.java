/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.controller.AnnotationCreationController (named
 * app.AnnotationCreationHandler and o.AnnotationCreationOrchestrator in the tree, and o.AnnotationCreationController in
 * Batch and FontPreviewView, defined nowhere) (PSPDFKit SDK, not served here): the controller of the viewer's
 * annotation creation mode, handed to toolbars and inspectors; only the members the tree's code calls.
 */
package app;

import com.pspdfkit.ui.PdfFragment;

import o.FontRecord;

public interface AnnotationCreationHandler {
    /** The viewer the mode runs in. */
    PdfFragment getFragment();

    /** Where the mode's settings listeners are added: the viewer. */
    PdfFragment getAnnotationManager();

    int getColor();

    int getFillColor();

    float getAlpha();

    /** The text size in PDF points. */
    float getTextSize();

    FontRecord getFont();

    /** The text of an overlay (watermark) annotation. */
    String getOverlayText();

    /** Whether the overlay text repeats to fill the annotation. */
    boolean getRepeatOverlayText();

    /** The tool the mode draws with, and its variant. */
    com.pspdfkit.ui.special_mode.controller.AnnotationTool getActiveAnnotationTool();

    com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant getActiveAnnotationToolVariant();

    /** The inspector that shows the mode's settings. */
    void bindAnnotationInspectorController(CreationInspector inspector);

    void unbindAnnotationInspectorController();

    /** The viewer's configuration. */
    com.pspdfkit.configuration.PdfConfiguration getConfiguration();

    /** The line thickness of the annotations made. */
    float getThickness();

    /** Whether the active tool has settings to pick (a colour). */
    boolean shouldDisplayPicker();

    /** Shows the inspector of the tool's settings, or hides it. */
    void toggleAnnotationInspector();

    /** Leaves the creation mode. */
    void exitActiveMode();

    void changeAnnotationCreationMode(com.pspdfkit.ui.special_mode.controller.AnnotationTool tool,
            com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant variant);

    /** The colour and thickness last used with each tool. */
    o.AnnotationPreferences getAnnotationPreferences();
}
