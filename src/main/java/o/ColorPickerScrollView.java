package o;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.pspdfkit.internal.ik;
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;

import java.util.ArrayList;
import java.util.List;

public final class ColorPickerScrollView extends ScrollView implements ColorPickerInspectorView.IconCompatParcelizer {
    private final List<Integer> colors;
    private com.pspdfkit.internal.views.picker.a picker;

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final View getView() {
        return this;
    }

    @Override // android.view.View, com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final int getMinimumHeight() {
        return (int) ((this.picker.a(getMeasuredWidth()) + 10) * Math.min(this.colors.size() / 5.0f, 1.5d));
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final void bindController(InspectorController controller) {
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final void unbindController() {
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final void onShown() {
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final void onHidden() {
    }

    @Override
    public final boolean isViewStateRestorationEnabled() {
        return false;
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final Parcelable read() {
        return null;
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final void setState(Parcelable parcelable) {
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final int getPropertyInspectorMinHeight() {
        return getMinimumHeight();
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final int getPropertyInspectorMaxHeight() {
        return this.picker.getMeasuredHeight();
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final int getSuggestedHeight() {
        return getMeasuredHeight();
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.IconCompatParcelizer
    public final void setOnColorPickedListener(ColorPickerInspectorView.AudioAttributesCompatParcelizer listener) {
        if (listener == null) {
            this.picker.setOnColorPickedListener(null);
        } else {
            this.picker.setOnColorPickedListener(new ColorPickedListenerBridge(this, listener));
        }
    }

    public final void setShowSelectionIndicator(boolean z) {
        this.picker.setShowSelectionIndicator(z);
    }

    public ColorPickerScrollView(Context context, List<Integer> list, int i) {
        super(context);
        ik.a((Object) list, "colors");
        this.colors = new ArrayList(list);
        this.picker = new com.pspdfkit.internal.views.picker.a(context, this.colors, false);
        this.picker.setShowSelectionIndicator(true);
        this.picker.b(i);
        addView(this.picker, new ViewGroup.LayoutParams(-1, -1));
    }
}
