/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.views.ColorPickerInspectorView (member names as the tree's decompiled copies call them) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.widget.FrameLayout;

import o.ColorPickerCallback;
import o.InspectorItem;
import o.logStatus;

public class ColorPickerInspectorView extends FrameLayout {
    /** Listener of a colour picked in the detail picker (ColorPickerDetailView's colour-picked listener). */
    public interface AudioAttributesCompatParcelizer {
        void onColorPicked(logStatus picker, int color);
    }

    /** The detail picker (ColorPickerDetailView): an inspector view that picks a colour. */
    public interface IconCompatParcelizer extends InspectorItem, logStatus {
        int getMinimumHeight();

        /** The view's state to keep, or null. */
        android.os.Parcelable read();

        void setState(android.os.Parcelable state);

        void setOnColorPickedListener(AudioAttributesCompatParcelizer listener);
    }

    /** Hears when the picker is clicked. */
    public ColorPickerCallback write;
    /** The detail picker the inspector opens. */
    public IconCompatParcelizer IconCompatParcelizer;
    /** The selected colour. */
    public int read;

    public ColorPickerInspectorView(Context context) {
        super(context);
    }

    /** Selects the colour; notify says whether the inspector's listener hears of it. */
    public void setColor(int color, boolean notify) {
        read = color;
    }
}
