/*
 * Stand-in for PSPDFKit's toolbar preferences (o.ToolbarPreferences in the tree, defined nowhere) (PSPDFKit SDK, not
 * served here): where a toolbar was dragged to and the tools used last. Toolbars are not dragged here and no tool is
 * used without a licence, so neither is recorded. Only the members the tree's code calls.
 */
package o;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.util.Collections;
import java.util.List;

public final class ToolbarPreferences {
    private static final ToolbarPreferences INSTANCE = new ToolbarPreferences();

    public static ToolbarPreferences get(Context context) {
        return INSTANCE;
    }

    /** The position the toolbar was last dragged to, or the given default. */
    public ToolbarCoordinatorLayout.LayoutParams.Position restorePosition(View toolbar,
            ToolbarCoordinatorLayout.LayoutParams.Position defaultPosition) {
        return defaultPosition;
    }

    /** The tools used last, the latest first. */
    public List<Pair<AnnotationTool, AnnotationToolVariant>> getRecentTools() {
        return Collections.emptyList();
    }
}
