/*
 * Stand-in for PSPDFKit's keyboard listener of a shown inspector (named o.InspectorSheetListener in the tree, defined
 * nowhere) (PSPDFKit SDK, not served here): when the keyboard shows or hides, the inspector is laid out again.
 */
package o;

import com.pspdfkit.internal.ce;
import com.pspdfkit.ui.inspector.PropertyInspector;

public class InspectorSheetListener implements ce.e {
    private final PropertyInspector inspector;

    public InspectorSheetListener(InspectorCoordinatorLayout layout, PropertyInspector inspector) {
        this.inspector = inspector;
    }

    @Override
    public void a(boolean visible) {
        inspector.requestLayout();
    }
}
