/*
 * Forwards each color chosen in the picker to the inspector view's onColorPicked, paired with the
 * logStatus key fixed at construction; the picker argument is ignored.
 */
package o;

import com.pspdfkit.internal.views.picker.a;
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;

public final class ColorPickerListenerAdapter implements a.a_2 {
   private logStatus colorKey;
   private ColorPickerInspectorView.AudioAttributesCompatParcelizer inspectorView;

   public ColorPickerListenerAdapter(logStatus colorKey, ColorPickerInspectorView.AudioAttributesCompatParcelizer inspectorView) {
      this.colorKey = colorKey;
      this.inspectorView = inspectorView;
   }

   @Override
   public final void a(a picker, int color) {
      logStatus key = this.colorKey;
      this.inspectorView.onColorPicked(key, color);
   }
}
