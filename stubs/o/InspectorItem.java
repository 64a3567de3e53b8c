/*
 * Stand-in for PSPDFKit's PropertyInspectorView, one view of a property inspector (renamed o.InspectorItem, and
 * o.InspectorView / o.PropertyInspectorView in Batch and FontPreviewView, defined nowhere; its contract is the one
 * o/InspectorContainer.2.kt spells out) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.view.View;

public interface InspectorItem {
    View getView();

    void bindController(InspectorController controller);

    void unbindController();

    void onShown();

    void onHidden();

    boolean isViewStateRestorationEnabled();

    int getPropertyInspectorMinHeight();

    int getPropertyInspectorMaxHeight();

    int getSuggestedHeight();
}
