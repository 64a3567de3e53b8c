/*
 * Stand-in for PSPDFKit's inspector cancel listener of the coordinator layout (named o.InspectorCancelListener in
 * the tree, defined nowhere) (PSPDFKit SDK, not served here): a cancelled inspector is hidden, animated.
 */
package o;

import com.pspdfkit.ui.inspector.PropertyInspector;

public class InspectorCancelListener {
    private final InspectorCoordinatorLayout layout;

    public InspectorCancelListener(InspectorCoordinatorLayout layout) {
        this.layout = layout;
    }

    public void onCancel(PropertyInspector inspector) {
        layout.hideInspector(true);
    }
}
