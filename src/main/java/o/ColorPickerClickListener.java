/*
 * Handles a click by notifying the inspector view's callback with the view from its
 * IconCompatParcelizer, its read value and true. The callback is read from the field write at
 * click time, and when it is null the click does nothing.
 */
package o;

import android.view.View;

import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;

public final class ColorPickerClickListener implements View.OnClickListener {
    private ColorPickerInspectorView view;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ColorPickerInspectorView colorPickerInspectorView = this.view;
        ColorPickerCallback callback = colorPickerInspectorView.write;
        if (callback != null) {
            callback.onPickerClicked(colorPickerInspectorView.IconCompatParcelizer.getView(), colorPickerInspectorView.read, true);
        }
    }

    public ColorPickerClickListener(ColorPickerInspectorView colorPickerInspectorView) {
        this.view = colorPickerInspectorView;
    }
}
