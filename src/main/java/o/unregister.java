package o;

import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;

public final class unregister implements ColorPickerInspectorView.AudioAttributesCompatParcelizer {
   private ColorPickerInspectorView picker;

   @Override
   public final void onColorPicked(logStatus status, int color) {
      this.picker.setColor(color, true);
   }

   public unregister(ColorPickerInspectorView picker) {
      this.picker = picker;
   }
}
