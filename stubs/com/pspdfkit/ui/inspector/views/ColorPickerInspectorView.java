/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.views.ColorPickerInspectorView (member names as the tree's decompiled copies call them) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import o.ColorPickerCallback;
import o.logStatus;

public class ColorPickerInspectorView extends FrameLayout {
    /** Listener of a colour picked in the detail picker (ColorPickerDetailView's colour-picked listener). */
    public interface AudioAttributesCompatParcelizer {
        void onColorPicked(logStatus picker, int color);
    }

    /** The view whose click opens the detail picker. */
    public interface Anchor {
        View getView();
    }

    /** Hears when the picker is clicked. */
    public ColorPickerCallback write;
    /** The colour preview the picker is anchored at. */
    public Anchor IconCompatParcelizer;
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
