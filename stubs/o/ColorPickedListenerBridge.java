/*
 * Stand-in for PSPDFKit's listener that hands a colour picked in a detail picker to the inspector's listener
 * (renamed o.ColorPickedListenerBridge in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the
 * members the tree's code calls.
 */
package o;

import com.pspdfkit.internal.views.picker.a;
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;

public final class ColorPickedListenerBridge implements a.a_2 {
    private final ColorPickerInspectorView.IconCompatParcelizer detailView;
    private final ColorPickerInspectorView.AudioAttributesCompatParcelizer listener;

    public ColorPickedListenerBridge(ColorPickerInspectorView.IconCompatParcelizer detailView,
                                     ColorPickerInspectorView.AudioAttributesCompatParcelizer listener) {
        this.detailView = detailView;
        this.listener = listener;
    }

    @Override
    public void a(a picker, int color) {
        listener.onColorPicked(detailView, color);
    }
}
