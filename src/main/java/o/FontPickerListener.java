/*
 * Forwards each font chosen in the picker to the inspector view given at construction, calling its
 * write method with true.
 */
package o;

import com.pspdfkit.ui.inspector.views.FontPickerInspectorView;

public final class FontPickerListener implements FontPickerInspectorView.read {
    private FontPickerInspectorView inspectorView;

    public FontPickerListener(FontPickerInspectorView fontPickerInspectorView) {
        this.inspectorView = fontPickerInspectorView;
    }

    @Override
    public final void onFontSelected(FontRecord fontRecord) {
        this.inspectorView.write(fontRecord, true);
    }
}
