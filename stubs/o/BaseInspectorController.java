/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.AbstractPropertyInspectorController, base of the annotation
 * inspectors (named o.BaseInspectorController in the tree, defined nowhere) (PSPDFKit SDK, not served here): a
 * property inspector shown in an inspector coordinator (o.InspectorContainer); only the members the tree's code calls.
 */
package o;

import android.content.Context;
import android.view.View;

import com.pspdfkit.ui.inspector.PropertyInspector;

public abstract class BaseInspectorController implements InspectorContainer.Listener {
    private final InspectorContainer coordinator;
    private final PropertyInspector inspector;

    protected BaseInspectorController(Context context, InspectorContainer coordinator) {
        this.coordinator = coordinator;
        this.inspector = new PropertyInspector(context);
        coordinator.addListener(this);
    }

    public PropertyInspector getInspector() {
        return inspector;
    }

    /** Whether the coordinator shows this controller's inspector. */
    protected boolean isInspectorMode() {
        return coordinator.hasInspector(inspector);
    }

    public boolean isInspectorVisible() {
        return isInspectorMode();
    }

    public boolean isInspectorAttached() {
        return isInspectorMode();
    }

    protected void setInspectorVisible(boolean visible) {
        inspector.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the inspector in the coordinator, or hides it. */
    protected void showInspector(boolean show) {
        if (show) {
            coordinator.displayInspector(inspector, true);
        } else if (isInspectorMode()) {
            coordinator.hideInspector(true);
        }
    }

    public void showInspector() {
        showInspector(true);
    }

    public void hideInspector() {
        showInspector(false);
    }

    /** A controller was bound: the inspector shows what it holds once the coordinator shows it. */
    protected void notifyBound() {
    }

    /** The coordinator is about to show an inspector. */
    @Override
    public void onPreparePropertyInspector(PropertyInspector propertyInspector) {
    }

    @Override
    public void onDisplayPropertyInspector(PropertyInspector propertyInspector) {
    }

    @Override
    public void onRemovePropertyInspector(PropertyInspector propertyInspector) {
    }
}
