/*
 * Relays a color picked in x5 to the detail view held by the wrapped listener, then shows the
 * selection indicator on one of its views and hides it on the other.
 */
package app;

import com.pspdfkit.internal.x5;
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView;
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView$2;

public final class ColorPickerSelectionListener implements x5.d {
    private CustomColorPickerInspectorDetailView$2 listener;

    @Override // com.pspdfkit.internal.x5.d
    public final void a(int color) {
        CustomColorPickerInspectorDetailView$2 listener = this.listener;
        // The color is passed first to RemoteActionCompatParcelizer and then to read, in that
        // order.
        CustomColorPickerInspectorDetailView.RemoteActionCompatParcelizer(listener.this$0, color);
        CustomColorPickerInspectorDetailView.read(listener.this$0, color);
        // Each view is checked for null before its indicator is toggled, so either one may be
        // absent.
        if (CustomColorPickerInspectorDetailView.read(listener.this$0) != null) {
            CustomColorPickerInspectorDetailView.read(listener.this$0).setShowSelectionIndicator(true);
        }
        if (CustomColorPickerInspectorDetailView.IconCompatParcelizer(listener.this$0) != null) {
            CustomColorPickerInspectorDetailView.IconCompatParcelizer(listener.this$0).setShowSelectionIndicator(false);
        }
    }

    public ColorPickerSelectionListener(CustomColorPickerInspectorDetailView$2 listener) {
        this.listener = listener;
    }
}
