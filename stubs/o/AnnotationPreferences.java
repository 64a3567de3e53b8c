/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.configuration.AnnotationPreferencesManager (named
 * o.AnnotationPreferences in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's
 * code calls.
 */
package o;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface AnnotationPreferences {
    /** The colour last used with the tool. */
    int getColor(AnnotationTool tool, AnnotationToolVariant variant);

    /** The line thickness last used with the tool. */
    float getThickness(AnnotationTool tool, AnnotationToolVariant variant);
}
